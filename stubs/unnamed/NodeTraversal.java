// Stand-in for NodeTraversal (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class NodeTraversal {
    private NodeTraversal() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T addChildren(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("NodeTraversal.addChildren", p0, p1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T popOrNull(Object p0) {
        return (T) standin.compose.Mods.orNull("NodeTraversal.popOrNull", p0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T requireOwner(Object p0) {
        return (T) standin.compose.Mods.orNull("NodeTraversal.requireOwner", p0);
    }

    public static Object visitNodes(Object p0, Object p1) {
        return standin.compose.Mods.orNull("NodeTraversal.visitNodes", p0, p1);
    }
}
