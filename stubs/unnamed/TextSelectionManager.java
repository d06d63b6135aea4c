// Stand-in for TextSelectionManager (outside code): Compose's SelectionManager (text selection in a SelectionContainer) with the members a selection gesture uses.
package unnamed;

public class TextSelectionManager {
    // The unspecified Offset (both halves NaN)
    public static final long UNSPECIFIED = 9205357640488583168L;

    public Object lastPosition;
    public Object focusRequester;
    public boolean dragging;
    public boolean focused;
    public boolean toolbarShown;
    public long startPosition = UNSPECIFIED;
    public long endPosition = UNSPECIFIED;
    public boolean fromHandle;
    public SelectionAdjustment adjustment;
    public LayoutCoordinates containerCoordinates;

    // Maps position in layout's coordinates to the container's; with no container placed it is unspecified.
    public long toContainerOffset(LayoutCoordinates layout, long position) {
        return this.containerCoordinates == null ? UNSPECIFIED : position;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setToolbarShown(boolean shown) {
        this.toolbarShown = shown;
    }

    // Records the gesture's positions; the stand-in has no selectables to select in.
    public boolean updateSelection(long start, long end, boolean isStartHandle, SelectionAdjustment adjustment) {
        this.startPosition = start;
        this.endPosition = end;
        this.fromHandle = isStartHandle;
        this.adjustment = adjustment;
        return false;
    }

    /** The current selection (null when nothing is selected) and the handle being dragged (null when none). */
    public Selection currentSelection;
    public Handle draggedHandle;

    public Selection selection() {
        return currentSelection;
    }

    public Handle draggingHandle() {
        return draggedHandle;
    }
}
