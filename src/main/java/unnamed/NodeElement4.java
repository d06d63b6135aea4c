/*
 * Describes a node element that carries an event source, a block and a data value into a
 * SourceBlockNode. create builds a new node holding the source and block, and update writes the
 * same two fields into an existing node. Equality and hashing use the source and data but not the
 * block.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class NodeElement4 extends Element {
    public final EventSource source;
    public final Function2 block;
    public final Object data;

    public NodeElement4(EventSource eventSource, Function2 binaryFunction, Object obj) {
        this.source = eventSource;
        this.block = binaryFunction;
        this.data = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || NodeElement4.class != obj.getClass()) return false;
        NodeElement4 other = (NodeElement4) obj;
        // The source is compared by reference and data with equals, so a null data throws
        // NullPointerException here and in hashCode.
        return this.source == other.source && this.data.equals(other.data);
    }

    @Override
    public final NodeLink create() {
        SourceBlockNode node = new SourceBlockNode();
        node.source = this.source;
        node.block = this.block;
        return node;
    }

    @Override
    public final void update(NodeLink nodeLink) {
        SourceBlockNode node = (SourceBlockNode) nodeLink;
        node.source = this.source;
        node.block = this.block;
    }

    @Override
    public final int hashCode() {
        // With source hash h and data hash d this gives d + (h * 31 + 1237) * 31; h = 1 and d = 2
        // give 2 + 1268 * 31 = 39,310.
        return this.data.hashCode() + ((this.source.hashCode() * 31 + 1237) * 31);
    }
}
