// Stand-in for FontVariantValue (outside code): a Compose int value class restored by the text savers.
package unnamed;

public final class FontVariantValue {
    public final int value;

    public FontVariantValue(int value) {
        this.value = value;
    }
}
