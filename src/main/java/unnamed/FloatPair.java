/*
 * Holds two floats as a modifier element that compares by value through FloatEquality and hashes
 * with Float.hashCode. create builds a FloatPairNode carrying both floats, and update copies them
 * into an existing node.
 */
package unnamed;

public final class FloatPair extends ModifierElement {
    public final float x;
    public final float y;

    public FloatPair(float x, float y) {
        this.x = x;
        this.y = y;
    }
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FloatPair)) {
            return false;
        }

        FloatPair other = (FloatPair) o;
        return FloatEquality.areEqual(x, other.x) &&
                FloatEquality.areEqual(y, other.y);
    }
    @Override
    public final int hashCode() {
        int result = Float.hashCode(x);
        result = 31 * result + Float.hashCode(y);
        return result;
    }
    @Override
    public final ModifierNode create() {
        FloatPairNode node = new FloatPairNode();
        node.x = x;
        node.y = y;
        return node;
    }
    @Override
    public final void update(ModifierNode node) {
        // Assumes the node came from create; any other node type throws ClassCastException.
        FloatPairNode n = (FloatPairNode) node;
        n.x = x;
        n.y = y;
    }
}
