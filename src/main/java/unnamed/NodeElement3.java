/*
 * Modifier element that carries one ActionDispatcher3. create builds a SessionFragment whose
 * listener is that dispatcher, and update points an existing fragment at it and then invalidates
 * the fragment. Two elements are equal only when they hold the very same dispatcher.
 */
package unnamed;

public final class NodeElement3 extends ModifierElement {
    public final ActionDispatcher3 source;

    public NodeElement3(ActionDispatcher3 source) {
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NodeElement3) {
                ActionDispatcher3 other = ((NodeElement3) obj).source;
                // Equality is decided by reference identity, not equals; hashCode uses the
                // dispatcher's hashCode, which identical references always share.
                if (source == other) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }

    @Override
    public final NodeLink create() {
        SessionFragment fragment = new SessionFragment();
        fragment.listener = source;
        return fragment;
    }

    @Override
    public final void update(NodeLink node) {
        SessionFragment fragment = (SessionFragment) node;
        fragment.listener = source;
        MathUtils.invalidate(fragment);
    }
}
