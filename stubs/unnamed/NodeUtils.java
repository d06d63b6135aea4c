// Stand-in for NodeUtils (outside code): Compose node helpers as ModeDispatcher calls them.
package unnamed;

public final class NodeUtils {
    private NodeUtils() {
    }

    /** Registers node with its owner; the stand-in keeps no registry. */
    public static void register(Object owner, TraceNode node) {
    }
}
