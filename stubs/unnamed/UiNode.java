// Stand-in for Compose UI (outside code): LayoutNode under one of its renamed names (node chain).
package unnamed;

public abstract class UiNode extends IconSet {
    public Object layoutNode;

    @SuppressWarnings("unchecked")
    public <T> T config() {
        return (T) standin.compose.Dflt.value(null);
    }

    @SuppressWarnings("unchecked")
    public <T> T parent() {
        return (T) standin.compose.Dflt.value(null);
    }
}
