// Stand-in for the holder EmptyContext of kotlin's empty coroutine context.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;
    public static final EmptyCoroutineContext instance = INSTANCE;

    private EmptyContext() {
    }
}
