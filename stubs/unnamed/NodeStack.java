// Stand-in for NodeStack (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class NodeStack {
    @SuppressWarnings("unchecked")
    public <T> T add(Object p0) {
        return (T) standin.compose.Mods.orNull("NodeStack.add", p0);
    }
}
