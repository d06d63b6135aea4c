/*
 * A toggle state that is always enabled, never pending, and is its own state; toString comes from
 * ValueBase.
 */
package unnamed;

public final class EmptyValue extends ValueBase implements StatefulToggle {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final EmptyValue getState() {
        return this;
    }

    @Override
    public final boolean isPending() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
