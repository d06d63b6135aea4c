/*
 * ObserverCallbacks implementation whose callbacks do nothing. The two constructors ignore their
 * arguments and differ only in the stored byte: 1 for the ContentOwner form and 0 for the
 * StateOwner form.
 */
package unnamed;

public final class StateStub implements ObserverCallbacks {
    public final byte state;

    public StateStub(ContentOwner owner, ContentConfig config) {
        this.state = (byte) 1;
    }

    private final void clearFlagC() {
    }

    private final void clearFlagD() {
    }

    private final void clearFlagE() {
    }

    private final void clearFlagF() {
    }

    @Override
    public final void onActivate() {
        byte state = this.state;
    }

    @Override
    public final void onDeactivate() {
        byte state = this.state;
    }

    public StateStub(StateOwner owner, StateConfig config, StateScope scope) {
        this.state = (byte) 0;
    }
}
