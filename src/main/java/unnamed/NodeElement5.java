package unnamed;

/**
 * Node element whose node has nothing to update after it is created.
 */
final class NodeElement5 extends Element {
    public static final NodeElement5 INSTANCE = new NodeElement5();

    /**
     * Only the singleton equals itself, and the fixed hash code stays consistent with that.
     */
    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final NodeLink createNode() {
        return new PassiveNode();
    }

    /**
     * Nothing to copy. The cast only checks the node type.
     */
    @Override
    public final void updateNode(NodeLink node) {
        PassiveNode passiveNode = (PassiveNode) node;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    public NodeElement5() {}
}
