// Stand-in for the obfuscated holder qf0 of the kotlinx.coroutines IO dispatcher.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class qf0 {
    public static final CoroutineDispatcher h = Dispatchers.getIO();

    private qf0() {
    }
}
