// Stand-in for gp3: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class gp3 {
    private gp3() {
    }

    // compose stand-in: begin
    public static void o(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }

    public static void p(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }
    // compose stand-in: end
}
