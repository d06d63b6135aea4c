// Stand-in for NodeLog (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class NodeLog {
    private NodeLog() {
    }

    public static Object warn(Object p0) {
        return standin.compose.Mods.orNull("NodeLog.warn", p0);
    }
}
