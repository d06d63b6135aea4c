// Stand-in for PopupAlignment (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class PopupAlignment {
    private PopupAlignment() {
    }

    /** The popup's start on one axis: at the anchor position, moved back inside the window where it would overflow. */
    public static int align(int position, int popupSize, int windowSize, boolean forward) {
        return Math.max(0, Math.min(position, windowSize - popupSize));
    }
}
