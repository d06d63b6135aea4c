// Stand-in for LifecycleState (outside code): androidx lifecycle's Lifecycle.State.
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
