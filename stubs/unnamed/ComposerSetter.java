// Stand-in for ComposerSetter: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class ComposerSetter {
    private ComposerSetter() {
    }

    // compose stand-in: begin
    public static void set(Object setter, Object composer, Object value) { standin.compose.Runtime.set(setter, composer, value); }

    public static void i(Object setter, Object composer, Object value) { standin.compose.Runtime.set(setter, composer, value); }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void applyHash(Object composer) { }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void applyKeyHash(Object composer) { }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void commit(Object composer) { }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void endGroup(Object composer) { }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void endNode(Object composer) { }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void finishUpdate(Object composer) { }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void g(Object composer) { }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void initialize(Object composer) { }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void reconcile(Object composer) { }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void updateNode(Object composer) { }
    // compose stand-in: end
}
