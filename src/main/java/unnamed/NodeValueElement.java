/*
 * Element that creates a kr4 node holding a vx0 value, and on later updates pushes its value into
 * an existing node. Equality and hash depend only on that value, so equal elements count as the
 * same element.
 */
package unnamed;

final class NodeValueElement extends x62 {
    public final vx0 value;

    public NodeValueElement(vx0 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeValueElement)) {
            return false;
        }
        if (!((NodeValueElement) obj).value.equals(this.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final r62 f() {
        kr4 node = new kr4();
        node.v = this.value;
        return node;
    }

    @Override
    public final void g(r62 modifierNode) {
        kr4 node = (kr4) modifierNode;
        vx0 current = node.v;
        vx0 newValue = this.value;
        // S0 is called only when the value actually changes, so updating with an equal value
        // leaves the node untouched.
        if (!newValue.equals(current)) {
            node.v = newValue;
            node.S0();
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
