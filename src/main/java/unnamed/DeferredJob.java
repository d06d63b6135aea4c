/*
 * Adapts h0 into a Deferred: f reads the finished result synchronously from the state returned by
 * X, and r suspends through D until the job completes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Deferred;

public class DeferredJob extends h0 implements Deferred {
    public DeferredJob(CoroutineContext parentContext, boolean initParentJob) {
        super(parentContext, initParentJob);
    }

    @Override
    public final Object f() {
        try {
            Object objStateInternal = X();
            // A StatefulToggle state means the job is still running, so f fails with an
            // illegal-state error instead of returning.
            if (!(objStateInternal instanceof StatefulToggle)) {
                // A v50 state carries the job's failure, and its throwable is thrown to the caller
                // as is.
                if (objStateInternal instanceof v50) {
                    throw ((v50) objStateInternal).a;
                }
                return ModifierFactory.unbox(objStateInternal);
            }
            Preconditions2.illegalState("This job has not completed yet");
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Object r(Continuation ob) {
        return D(ob);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any checked throwable escape without a throws clause; the
        // return type only exists so callers can write throw.
        throw (T) thrown;
    }
}
