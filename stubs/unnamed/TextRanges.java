// Stand-in for TextRanges (outside code): the static holder of Compose's TextRange (its companion marker, read and unused).
package unnamed;

public final class TextRanges {
    private TextRanges() {
    }

    public static final int EMPTY = 0;
}
