/*
 * Entry that pairs a name with a Payload value on top of BaseEntry.
 */
package unnamed;

public final class NamedValue extends BaseEntry {
    public final String name;
    public final Payload value;

    public NamedValue(String name, Payload value) {
        this.name = name;
        this.value = value;
    }
}
