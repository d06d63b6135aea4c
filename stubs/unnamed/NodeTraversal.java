// Stand-in for NodeTraversal (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class NodeTraversal {
    private NodeTraversal() {
    }

    public static Object visitNodes(Object p0, Object p1) {
        return standin.compose.Mods.orNull("NodeTraversal.visitNodes", p0, p1);
    }
}
