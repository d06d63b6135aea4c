// Stand-in for NodeOwners (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class NodeOwners {
    private NodeOwners() {
    }

    public static Object requireOwner(Object p0) {
        return standin.compose.Mods.orNull("NodeOwners.requireOwner", p0);
    }
}
