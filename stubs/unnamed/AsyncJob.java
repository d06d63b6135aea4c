// Stand-in for kotlinx.coroutines (outside code): DeferredCoroutine, the job of async; its result is read with getCompleted once it is done (await is not offered).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class AsyncJob extends kotlinx.coroutines.AbstractCoroutine<Object> {
    public AsyncJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    /** The result of a completed job; its failure is rethrown. */
    public Object getCompleted() {
        if (isActive() || !isCompleted()) {
            throw new IllegalStateException("This job has not completed yet");
        }
        Object state = getState$kotlinx_coroutines_core();
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            throw AsyncJob.<RuntimeException>rethrow(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
