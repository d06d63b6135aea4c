package unnamed;

import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Whether the app process is in the foreground. The Application fills the three fields in
 * onCreate: the writable flow, its read-only view and the lifecycle observer that drives it.
 */
public final class ProxyConfig {
    public MutableStateFlow<Boolean> foregroundState;
    public StateFlow<Boolean> foreground;
    public LifecycleObserver observer;

    public final boolean isForeground() {
        StateFlow<Boolean> flow = this.foreground;
        return flow != null && flow.getValue();
    }
}
