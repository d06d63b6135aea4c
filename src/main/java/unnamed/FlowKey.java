/*
 * An Element identified by a host holder, a target handle and a flow mode. createState builds a
 * FlowNode that copies all three. updateState rewrites the same three fields on an existing node
 * instead of building a new one, and equals and hashCode compare exactly these fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class FlowKey extends Element {
    public final ChannelHolder host;
    public final Handle target;
    public final FlowType mode;

    public FlowKey(ChannelHolder methodHandlerHolder, Handle handle, FlowType type) {
        this.host = methodHandlerHolder;
        this.target = handle;
        this.mode = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowKey)) {
            return false;
        }
        FlowKey other = (FlowKey) obj;
        return Intrinsics.areEqual(this.host, other.host) && Intrinsics.areEqual(this.target, other.target) && this.mode == other.mode;
    }

    /**
     * Builds a fresh node on first use; later updates go through updateState.
     */
    @Override
    public final NodeLink createState() {
        FlowNode node = new FlowNode();
        node.host = this.host;
        node.target = this.target;
        node.mode = this.mode;
        return node;
    }

    /**
     * The cast requires the link to be the FlowNode made by createState; any other NodeLink type
     * fails with ClassCastException.
     */
    @Override
    public final void updateState(NodeLink link) {
        FlowNode node = (FlowNode) link;
        node.host = this.host;
        node.target = this.target;
        node.mode = this.mode;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which uses null-tolerant comparison, hashCode dereferences host, target
        // and mode directly, so it needs all three to be non-null.
        int result = this.host.hashCode() * 31;
        result = ((this.target.hashCode() + result) * 31 + 1237) * 31;
        return this.mode.hashCode() + result;
    }
}
