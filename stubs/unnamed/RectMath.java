// Stand-in for the static holder RectMath of Compose's rectangle helpers (outside code).
package unnamed;

public final class RectMath {
    private RectMath() {
    }

    /** The rectangle with each edge rounded to the nearest pixel. */
    public static IntBounds round(Rect2 rect) {
        return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
