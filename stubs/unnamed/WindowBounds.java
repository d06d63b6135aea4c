// Stand-in for WindowBounds (outside code): androidx.window's Bounds: a rectangle's four edges.
package unnamed;

import android.graphics.Rect;

public final class WindowBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowBounds(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }
}
