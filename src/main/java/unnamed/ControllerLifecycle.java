/*
 * Lifecycle hooks over ControllerBase. Stop and reset clear the active flag, restart calls
 * activate, and pause leaves the state unchanged.
 */
package unnamed;

public final class ControllerLifecycle extends ControllerBase {
    @Override
    public final void onStop() {
        this.active = false;
    }

    @Override
    public final void onPause() {
    }

    public ControllerLifecycle(ArrayBackedBuffer componentContext) {
        super(componentContext);
    }

    @Override
    public final void onReset() {
        this.active = false;
    }

    @Override
    public final void onRestart() {
        activate();
    }
}
