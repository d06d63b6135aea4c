// Stand-in for TextSelection (outside code): Compose foundation's Selection (start and end anchors, whether the handles crossed).
package unnamed;

public final class TextSelection {
    public final SelectionAnchor start;
    public final SelectionAnchor end;
    public final boolean handlesCrossed;

    public TextSelection(SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /** Kotlin's copy with defaults: mask bit 1 keeps start, bit 2 keeps end, bit 4 keeps handlesCrossed. */
    public static TextSelection copy(TextSelection selection, SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed, int mask) {
        return new TextSelection((mask & 1) != 0 ? selection.start : start, (mask & 2) != 0 ? selection.end : end,
                (mask & 4) != 0 ? selection.handlesCrossed : handlesCrossed);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextSelection)) return false;
        TextSelection o = (TextSelection) other;
        return start.equals(o.start) && end.equals(o.end) && handlesCrossed == o.handlesCrossed;
    }

    @Override
    public int hashCode() {
        return (start.hashCode() * 31 + end.hashCode()) * 31 + (handlesCrossed ? 1 : 0);
    }
}
