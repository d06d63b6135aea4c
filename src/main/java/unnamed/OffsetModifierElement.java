/*
 * Modifier element that carries an x and y offset and creates or updates a kd2 node holding them.
 * The node's third field is always set to true. Equality and hashing cover only x and y, and
 * toString reports rtlAware as true.
 */
package unnamed;

final class OffsetModifierElement extends x62 {
    public final float x;
    public final float y;

    public OffsetModifierElement(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final r62 f() {
        kd2 offsetNode = new kd2();
        offsetNode.t = this.x;
        offsetNode.u = this.y;
        offsetNode.v = true;
        return offsetNode;
    }

    @Override
    public final void g(r62 node) {
        kd2 offsetNode = (kd2) node;
        float x = offsetNode.t;
        float f = this.x;
        // The node's old values are compared before they are overwritten below. Any change, or a
        // node whose flag is false, calls dd0.S(node).V(false) first.
        if (!FloatEquality.b(x, f) || !FloatEquality.b(offsetNode.u, this.y) || !offsetNode.v) {
            dd0.S(offsetNode).V(false);
        }
        offsetNode.t = f;
        offsetNode.u = this.y;
        offsetNode.v = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        OffsetModifierElement offsetModifierElement = other instanceof OffsetModifierElement ? (OffsetModifierElement) other : null;
        if (offsetModifierElement == null) {
            return false;
        }
        return FloatEquality.b(this.x, offsetModifierElement.x) && FloatEquality.b(this.y, offsetModifierElement.y);
    }

    @Override
    public final int hashCode() {
        // the trailing constant is the hash of rtlAware == true
        return ((Float.hashCode(this.x) * 31) + Float.hashCode(this.y)) * 31 + 1231;
    }

    @Override
    public final String toString() {
        return Strings.h("OffsetModifierElement(x=", FloatEquality.c(this.x), ", y=", FloatEquality.c(this.y), ", rtlAware=true)");
    }
}
