// Stand-in for rv4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface rv4 {
    default int getMeasuredHeight() {
        return 0;
    }

    default int getMeasuredWidth() {
        return 0;
    }

    /** Places the view; the stand-in has no layout pass, so there is nothing to move. */
    default void layout(int left, int top, int right, int bottom) {
    }
}
