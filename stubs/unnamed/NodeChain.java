// Stand-in for NodeChain (outside code): Compose UI's chain of a LayoutNode's modifier nodes; head is its first node.
package unnamed;

public final class NodeChain {
    public Object head;
}
