// Stand-in for LayoutResult (outside code): Compose's TextLayoutResult with its paragraphs.
package unnamed;

public final class LayoutResult {
    public final Paragraphs paragraphs;

    public LayoutResult(Paragraphs paragraphs) {
        this.paragraphs = paragraphs;
    }

    public float lineLeft(int line) {
        return paragraphs.lineLeft(line);
    }

    public float lineRight(int line) {
        return paragraphs.lineRight(line);
    }
}
