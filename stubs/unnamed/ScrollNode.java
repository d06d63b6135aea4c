// Stand-in for ScrollNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ScrollNode {
    public Object focusedBounds;

    public Object placedSize;

    public Object requests;

    public boolean trackingFocus;

    public ScrollNode(Object p0, byte p1) {
    }

    /**
     * The offset to scroll by so that rect (in the node's coordinates) lies inside a container of the given
     * packed size (a Long; anything else counts as unknown and gives no scroll), a packed Offset.
     */
    public long relocationOffset(Rect2 rect, Object containerSize, long extra) {
        if (!(containerSize instanceof Long)) {
            return 0L;
        }
        long size = (Long) containerSize;
        float width = (int) (size >> 32);
        float height = (int) size;
        float dx = rect.left < 0 ? rect.left : rect.right > width ? Math.min(rect.right - width, rect.left) : 0f;
        float dy = rect.top < 0 ? rect.top : rect.bottom > height ? Math.min(rect.bottom - height, rect.top) : 0f;
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xffffffffL);
    }

    /** Whether rect lies inside the container (unknown size: taken as in view). */
    public static boolean isInView(ScrollNode node, Rect2 rect, long offset, long extra, int mask) {
        return node.relocationOffset(rect, node.containerSize(), 0L) == 0L;
    }

    public Object containerSize() {
        return null;
    }

    public Object initialize() {
        return null;
    }

    public Object targetOffset(Object p0, long p1) {
        return standin.compose.Mods.orNull("ScrollNode.targetOffset", p0, p1);
    }

    public Object update(Object p0) {
        return standin.compose.Mods.orNull("ScrollNode.update", p0);
    }
}
