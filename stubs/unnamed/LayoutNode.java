// Stand-in for Compose UI (outside code): LayoutNode under one of its renamed names (node chain).
package unnamed;

public abstract class LayoutNode extends UiNode {
    public Object node;

    @SuppressWarnings("unchecked")
    public <T> T semanticsConfig() {
        return (T) standin.compose.Dflt.value(null);
    }
}
