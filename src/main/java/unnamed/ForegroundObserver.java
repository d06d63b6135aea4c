/*
 * Copies the process lifecycle into the shared foregroundState flag of a ProxyConfig: true on
 * start, false on stop.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the process lifecycle: started means foreground, stopped means background.
 */
public final class ForegroundObserver implements DefaultLifecycleObserver {
    /**
     * This observer only writes foregroundState, so its value is whatever the latest lifecycle
     * callback set.
     */
    public final ProxyConfig state;

    public ForegroundObserver(ProxyConfig state) {
        this.state = state;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        this.state.foregroundState.setValue(Boolean.TRUE);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        this.state.foregroundState.setValue(Boolean.FALSE);
    }
}
