// Stand-in for cd0: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class cd0 {
    private cd0() {
    }

    // compose stand-in: begin
    public static Object Q(Object[] p0, Object p1, Object p2, int p3) {
        return standin.compose.Runtime.rememberSaveable(p0, p1, p2);
    }
    // compose stand-in: end

    /** Cached icon vector (Icons.Default.Fullscreen): built once by its caller. */
    public static zd1 a;

    /** findRootCoordinates: the stand-in keeps no parent chain, so the coordinates are their own root. */
    public static dh1 w(dh1 coordinates) {
        return coordinates;
    }

    /** IntSize.toSize: the packed int width and height as a packed float size. */
    public static long V(Object size) {
        long packed = size instanceof Long ? (Long) size : 0L;
        int width = (int) (packed >> 32);
        int height = (int) packed;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
