// Stand-in for gp3: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class gp3 {
    private gp3() {
    }

    // compose stand-in: begin
    public static void p(int hash, Object composer, Object setter, Object composer2) { standin.compose.Runtime.setKeyHash(hash, composer, setter); }

    public static void o(int hash, Object composer, Object value, Object setter) { standin.compose.Runtime.applyKeyHash(composer, value, setter); }
    // compose stand-in: end
}
