/*
 * Wraps an ErrorHandler as a layout element. create builds a HandlerNode for it, and update pushes
 * the current handler into an existing node. Equality and hashing depend only on the handler, so
 * two wrappers holding equal handlers compare equal.
 */
package unnamed;

final class NodeWrapper extends Element {
    public final ErrorHandler key;

    public NodeWrapper(ErrorHandler key) {
        this.key = key;
    }

    @Override // unnamed.Element
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NodeWrapper)) {
                return false;
            }
            NodeWrapper nodeWrapper = (NodeWrapper) obj;
            if (Objects2.areEqual(this.key, nodeWrapper.key)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.Element
    public final NodeLink create() {
        return new HandlerNode(this.key, 1, null);
    }

    /**
     * The node must be a HandlerNode, as produced by create; any other node type throws
     * ClassCastException.
     */
    @Override // unnamed.Element
    public final void update(NodeLink node) {
        ((HandlerNode) node).setHandler(this.key);
    }

    @Override // unnamed.Element
    public final int hashCode() {
        ErrorHandler handler = this.key;
        // A null handler hashes to 0, which stays consistent with equals treating two null keys as
        // equal.
        return handler != null ? handler.hashCode() : 0;
    }
}
