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
}
