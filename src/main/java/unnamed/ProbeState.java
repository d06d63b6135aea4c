package unnamed;

import standin.compose.StateImpl;

/**
 * The host editor's connection check: its status message (null when there is none) and whether a check
 * is running. onClose is the editor's close action the check was started for.
 */
public final class ProbeState {
    public final kotlin.jvm.functions.Function0<?> onClose;
    public final StateImpl status = new StateImpl(null);
    public final StateImpl busy = new StateImpl(false);
    /** The running check, cancelled when the editor leaves the screen. */
    public volatile kotlinx.coroutines.Job job;

    public ProbeState(kotlin.jvm.functions.Function0<?> onClose) {
        this.onClose = onClose;
    }

    public boolean isBusy() {
        return (Boolean) busy.getValue();
    }

    public void cancel() {
        kotlinx.coroutines.Job running = job;
        job = null;
        if (running != null) {
            running.cancel(null);
        }
        busy.setValue(false);
    }
}
