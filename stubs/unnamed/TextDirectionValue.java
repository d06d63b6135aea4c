// Stand-in for TextDirectionValue (outside code): Compose's TextDirection value class.
package unnamed;

public final class TextDirectionValue {
    public final int value;

    public TextDirectionValue(int value) {
        this.value = value;
    }
}
