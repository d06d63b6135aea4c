// Stand-in for OwnerNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface OwnerNode {
    default IconSet getLayoutNode() {
        return standin.compose.Dflt.of(IconSet.class);
    }
}
