/*
 * Describes a node by a key and a stable flag. createNode builds a NodeImpl with both values, and
 * updateNode copies them onto an existing node so that node can be reused when the description
 * changes. equals and hashCode cover the same two fields.
 */
package unnamed;

final class qv extends Element {

    public final NodeKey key;
    public final boolean stable;

    public qv(NodeKey key, boolean stable) {
        this.key = key;
        this.stable = stable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            qv other;
            if (obj instanceof qv) {
                other = (qv)obj;
            } else {
                other = null;
            }

            // A non-qv argument leaves other null, and the && short-circuits before other.stable
            // is read.
            boolean keysEqual = (other != null)
                && this.key.equals(other.key);

            return keysEqual && (this.stable == other.stable);
        }
        return true;
    }

    @Override
    public final NodeLink createNode() {
        NodeImpl node = new NodeImpl();

        NodeKey key = this.key;
        node.key = key;

        boolean stable = this.stable;
        node.stable = stable;

        return node;
    }

    @Override
    public final void updateNode(NodeLink argument) {
        NodeImpl node = (NodeImpl) argument;

        NodeKey key = this.key;
        node.key = key;

        boolean stable = this.stable;
        node.stable = stable;
    }

    @Override
    public final int hashCode() {
        int hash = this.key.hashCode();

        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int result = (hash * 31) + (this.stable ? 1231 : 1237);

        return result;
    }
}
