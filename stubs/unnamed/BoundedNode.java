// Stand-in for BoundedNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface BoundedNode {
    @SuppressWarnings("unchecked")
    default <T> T getBounds() {
        return (T) standin.compose.Dflt.value(null);
    }
}
