/*
 * Element describing a layout node by key, descriptor, density, callback and four scalar settings.
 * createNode builds an ElementNode from these values. updateNode pushes them onto an existing
 * ElementNode and works out which kinds of change happened, so applyChanges can react to each.
 * equals and hashCode cover the same eight fields, but equals compares the callback by identity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NodeElement2 extends Element {
    public final NodeKey key;
    public final FieldDescriptor layout;
    public final NodeDensity density;
    public final Function1 anchor;
    public final int depth;
    public final boolean flagged;
    public final int index;
    public final int order;

    public NodeElement2(NodeKey alignmentLine, FieldDescriptor licenseDisclosure, NodeDensity tag, Function1 callback, int i, boolean z, int i2, int i3) {
        this.key = alignmentLine;
        this.layout = licenseDisclosure;
        this.density = tag;
        this.anchor = callback;
        this.depth = i;
        this.flagged = z;
        this.index = i2;
        this.order = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NodeElement2) {
            NodeElement2 other = (NodeElement2) obj;
            // The callback is compared by reference, so two separately created but identical
            // callbacks count as different.
            if (this.key.equals(other.key) && Objects2.areEqual(this.layout, other.layout) && Objects2.areEqual(this.density, other.density) && this.anchor == other.anchor && this.depth == other.depth && this.flagged == other.flagged && this.index == other.index && this.order == other.order) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final NodeLink createNode() {
        return new ElementNode(this.key, this.layout, this.density, this.anchor, this.depth, this.flagged, this.index, this.order, null);
    }

    @Override
    public final void updateNode(NodeLink node) {
        ElementNode elementNode = (ElementNode) node;
        FieldDescriptor current = elementNode.descriptor;
        FieldDescriptor licenseDisclosure = this.layout;
        boolean styleChanged;
        // The same descriptor reference means no style change; a different one counts only if its
        // spec is not equivalent.
        if (licenseDisclosure != current) {
            styleChanged = !licenseDisclosure.spec.isEquivalent(current.spec);
        } else {
            licenseDisclosure.getClass();
            styleChanged = false;
        }
        // updateKey reports whether the new key needs a remeasure; the result feeds applyChanges.
        boolean needsRemeasure = elementNode.updateKey(this.key);
        NodeDensity nodeDensity = this.density;
        int depth = this.depth;
        // updateLayout and updateCallbacks run as arguments before applyChanges, so every value is
        // pushed whatever the earlier updates reported.
        elementNode.applyChanges(styleChanged, needsRemeasure, elementNode.updateLayout(this.layout, this.order, this.index, this.flagged, nodeDensity, depth), elementNode.updateCallbacks(this.anchor, null));
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31; a null callback contributes
        // 0.
        int layoutHash = HashUtils.mixObject(this.layout, this.key.hashCode() * 31, 31);
        int densityHash = (this.density.hashCode() + layoutHash) * 31;
        Function1 callback = this.anchor;
        int anchorHash = (densityHash + (callback != null ? callback.hashCode() : 0)) * 31;
        return (((HashUtils.mixBoolean(HashUtils.mixInt(this.depth, anchorHash, 31), 31, this.flagged) + this.index) * 31) + this.order) * 28629151;
    }
}
