// Stand-in for CursorGeometry (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class CursorGeometry {
    private CursorGeometry() {
    }

    /** The cursor's rectangle in a scrolling text field (getCursorRectInScroller); the stand-in lays out no text, so it is the empty rectangle at the origin. */
    public static Rect2 cursorRect(Drawer scope, int cursorOffset, TransformedValue transformed, LayoutResult layout, boolean rtl, int width) {
        return Rect2.ZERO;
    }
}
