// Stand-in for NodeUpdater (outside code): Compose Updater.set under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void applyKeyHash(Object p0) {
        
    }

    public static void set(Object p0, Object p1, Object p2) {
        standin.compose.Runtime.set(p0, p1, p2);
    }
}
