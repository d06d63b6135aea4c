/*
 * Modifier element that carries a layout id. create builds a LayoutIdNode holding the value, and
 * update writes the value into an existing node. Equality and hash follow the value alone, so two
 * elements with equal ids compare equal.
 */
package unnamed;

final class LayoutIdModifierElement extends Element {
    public final Object value;

    @Override
    public String toString() {
        Object obj = this.value;
        return "LayoutIdElement(layoutId=" + obj + ')';
    }

    @Override // unnamed.Element
    public int hashCode() {
        return this.value.hashCode();
    }

    public LayoutIdModifierElement(Object obj) {
        this.value = obj;
    }

    @Override // unnamed.Element
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof LayoutIdModifierElement) && this.value.equals(((LayoutIdModifierElement) other).value);
        }
        return true;
    }

    @Override // unnamed.Element
    public NodeLink create() {
        LayoutIdNode layoutIdNode = new LayoutIdNode();
        // The node keeps the same object reference, not a copy.
        layoutIdNode.layoutId = this.value;
        return layoutIdNode;
    }

    @Override // unnamed.Element
    public void update(NodeLink node) {
        ((LayoutIdNode) node).layoutId = this.value;
    }
}
