package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app lock: whether the app is locked, and a generation that moves on every lock. Work that
 * began in one unlocked period compares the generation before it publishes a result, so nothing
 * started before a lock lands after it.
 */
public final class AppState {
    public final MutableStateFlow<Boolean> locked;
    public volatile long timestamp;

    public AppState(boolean locked) {
        this.locked = StateFlowKt.MutableStateFlow(locked);
    }

    public final synchronized void lock(boolean lock) {
        if (lock) {
            this.timestamp++;
        }
        this.locked.setValue(lock);
    }
}
