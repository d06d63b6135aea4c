// Stand-in for the obfuscated holder dj0 of the kotlinx.coroutines default dispatcher.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class dj0 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private dj0() {
    }
}
