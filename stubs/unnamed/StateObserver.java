// Stand-in for StateObserver (outside code): androidx's lifecycle observer that runs registerAutoRecreate once the lifecycle reaches STARTED, then removes itself.
package unnamed;

public class StateObserver {
    public final LifecycleRegistry lifecycle;
    public final StateHolder registry;
    public final byte kind;

    public StateObserver(LifecycleRegistry lifecycle, StateHolder registry, byte kind) {
        this.lifecycle = lifecycle;
        this.registry = registry;
        this.kind = kind;
    }

    /** Called with the lifecycle's new state. */
    public void onStateChanged(LifecycleState state) {
        if (state.compareTo(LifecycleState.STARTED) >= 0) {
            lifecycle.removeObserver(this);
            registry.registerAutoRecreate();
        }
    }
}
