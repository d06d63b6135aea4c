// Stand-in for LinkStyles (outside code): Compose's TextLinkStyles, the span styles of a link by interaction state.
package unnamed;

public final class LinkStyles {
    public final SpanStyleSpec style;
    public final SpanStyleSpec focusedStyle;
    public final SpanStyleSpec hoveredStyle;
    public final SpanStyleSpec pressedStyle;

    public LinkStyles(SpanStyleSpec style, SpanStyleSpec focusedStyle, SpanStyleSpec hoveredStyle, SpanStyleSpec pressedStyle) {
        this.style = style;
        this.focusedStyle = focusedStyle;
        this.hoveredStyle = hoveredStyle;
        this.pressedStyle = pressedStyle;
    }
}
