// Stand-in for CommitText (outside code): Compose's CommitTextCommand, text that replaces the selection.
package unnamed;

public final class CommitText {
    public final String text;
    public final int newCursorPosition;

    public CommitText(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
