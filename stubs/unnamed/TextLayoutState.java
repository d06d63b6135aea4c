// Stand-in for TextLayoutState (outside code): Compose's LegacyTextFieldState: the text delegate and the latest layout (null before layout).
package unnamed;

public final class TextLayoutState {
    public TextDelegate textDelegate;
    public TextLayout layout;

    public TextLayoutState(TextDelegate textDelegate) {
        this.textDelegate = textDelegate;
    }

    public TextLayout layoutResult() {
        return layout;
    }
}
