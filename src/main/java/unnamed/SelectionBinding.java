package unnamed;

/** What the key handler needs to move a selection with the arrow keys: the selection, the glyph mapping, the screen and the cell width. */
public final class SelectionBinding {
    public final SelectionController selection;
    public final GlyphAwarePaint paint;
    public final TerminalScreen screen;
    public final float metrics;

    public SelectionBinding(SelectionController selection, GlyphAwarePaint paint, TerminalScreen screen, float metrics) {
        this.selection = selection;
        this.paint = paint;
        this.screen = screen;
        this.metrics = metrics;
    }
}
