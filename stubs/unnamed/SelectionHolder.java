// Stand-in for SelectionHolder (outside code): Compose's TextPreparedSelectionState, the x position kept for vertical cursor moves.
package unnamed;

public final class SelectionHolder {
    public Float anchor;
}
