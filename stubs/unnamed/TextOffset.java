// Stand-in for TextOffset (outside code): Compose's DeleteSurroundingTextCommand, the edit that deletes lengthBeforeCursor characters before the selection and lengthAfterCursor after it.
package unnamed;

public final class TextOffset {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public TextOffset(int lengthBeforeCursor, int lengthAfterCursor) {
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            throw new IllegalArgumentException("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were "
                    + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }
}
