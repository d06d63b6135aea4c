// Stand-in for TextDelegate (outside code): Compose's TextDelegate, holding the text being laid out.
package unnamed;

public final class TextDelegate {
    public final AnnotatedText text;

    public TextDelegate(AnnotatedText text) {
        this.text = text;
    }
}
