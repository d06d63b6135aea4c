// Stand-in for SavedStateHandleController (outside code): androidx lifecycle's controller that ties a SavedStateHandle to a registry and a lifecycle, attached once.
package unnamed;

public class SavedStateHandleController {
    public boolean attached;
    public StateHolder registry;
    public LifecycleRegistry lifecycle;

    public void attach(StateHolder registry, LifecycleRegistry lifecycle) {
        if (attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        attached = true;
        this.registry = registry;
        this.lifecycle = lifecycle;
    }
}
