// Stand-in for kotlinx.coroutines (outside code): StandaloneCoroutine, the job of launch; an uncaught failure goes to the context's exception handler.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public class LaunchedJob extends kotlinx.coroutines.AbstractCoroutine<Unit> implements DetachCallback {
    public LaunchedJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
