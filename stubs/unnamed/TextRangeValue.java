// Stand-in for TextRangeValue (outside code): Compose's TextRange, start and end packed in one long.
package unnamed;

public final class TextRangeValue {
    public final long packed;

    public TextRangeValue(long packed) {
        this.packed = packed;
    }
}
