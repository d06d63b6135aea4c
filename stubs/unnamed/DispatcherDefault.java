// Stand-in for DispatcherDefault (outside code): the context androidx.lifecycle's viewModelScope falls back to when there is no main dispatcher (EmptyCoroutineContext).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatcherDefault {
    private DispatcherDefault() {
    }

    public static final CoroutineContext DEFAULT = EmptyCoroutineContext.INSTANCE;
}
