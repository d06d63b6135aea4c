// Stand-in for CloseableScope (outside code): androidx.lifecycle's CloseableCoroutineScope, a coroutine scope cancelled when its view model clears it.
package unnamed;

import java.io.Closeable;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CloseableScope implements CoroutineScope, Closeable {
    private final CoroutineContext context;

    public CloseableScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void close() {
        JobKt.cancel(context, null);
    }
}
