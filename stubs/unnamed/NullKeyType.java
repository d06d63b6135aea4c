// Stand-in for NullKeyType (outside code): an R8-merged library singleton holding one value (null for the instance callers use).
package unnamed;

public final class NullKeyType {
    public final Object value;

    public NullKeyType(Object value) {
        this.value = value;
    }
}
