// Stand-in for the obfuscated holder jr0 of kotlin's empty coroutine context.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class jr0 {
    public static final EmptyCoroutineContext f = EmptyCoroutineContext.INSTANCE;

    private jr0() {
    }
}
