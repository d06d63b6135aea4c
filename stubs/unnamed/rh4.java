// Stand-in for rh4: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class rh4 {
    private rh4() {
    }

    // compose stand-in: begin
    public static void i(Object setter, Object composer, Object value) { standin.compose.Runtime.set(setter, composer, value); }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void g(Object composer) { }
    // compose stand-in: end
}
