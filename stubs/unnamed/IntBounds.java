// Stand-in for IntBounds (outside code): Compose's IntRect, a rectangle in whole pixels.
package unnamed;

public class IntBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // android.graphics.Rect.toComposeIntRect
    public IntBounds(android.graphics.Rect rect) {
        this(rect.left, rect.top, rect.right, rect.bottom);
    }
}
