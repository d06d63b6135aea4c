// Stand-in for NodeLifecycle (outside code): Compose ui's layout delegate of a LayoutNode as the UI code calls it: its layout state.
package unnamed;

public class NodeLifecycle {
    public NodePhase phase = NodePhase.Idle;
}
