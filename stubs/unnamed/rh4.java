// Stand-in for rh4: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class rh4 {
    private rh4() {
    }

    // compose stand-in: begin
    public static void g(Object p0) {
        
    }

    public static void i(Object p0, Object p1, Object p2) {
        standin.compose.Runtime.set(p0, p1, p2);
    }
    // compose stand-in: end
}
