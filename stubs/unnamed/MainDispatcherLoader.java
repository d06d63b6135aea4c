// Stand-in for MainDispatcherLoader (outside code): kotlinx.coroutines.internal.MainDispatcherLoader; dispatcher.immediate is Dispatchers.Main.immediate.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class MainDispatcherLoader {
    private MainDispatcherLoader() {
    }

    /** Holds Dispatchers.Main.immediate, or the empty context when there is no main dispatcher (what viewModelScope falls back to). */
    public static final class Loaded {
        public final CoroutineContext immediate;

        Loaded() {
            CoroutineContext found;
            try {
                found = Dispatchers.getMain().getImmediate();
            } catch (Throwable missing) {
                found = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }
            immediate = found;
        }
    }

    public static final Loaded dispatcher = new Loaded();
}
