// Stand-in for FixedState (outside code): a Compose state that never changes.
package unnamed;

public final class FixedState implements q92 {
    private final Object value;

    public FixedState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
