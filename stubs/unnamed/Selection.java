// Stand-in for Selection (outside code): Compose foundation's Selection, the start and end anchors of a text selection.
package unnamed;

public final class Selection {
    public final Object start;
    public final Object end;
    public final boolean handlesCrossed;

    public Selection(Object start, Object end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }
}
