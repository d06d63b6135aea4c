// Stand-in for NodeUpdater: Compose Updater.set under a renamed holder (outside code).
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    // compose stand-in: begin
    public static void set(Object setter, Object composer, Object value) { standin.compose.Runtime.set(setter, composer, value); }

    /** Follows the key-hash update; the stand-in applies setters at once, so nothing is left to do. */
    public static void applyKeyHash(Object composer) { }
    // compose stand-in: end
}
