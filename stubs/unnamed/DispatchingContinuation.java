// Stand-in for kotlinx.coroutines (outside code): DispatchedCoroutine, the withContext coroutine on another dispatcher; decision is 0 (undecided), 1 (the caller suspended) or 2 (resumed first), raced by CAS through decisionOffset.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class DispatchingContinuation extends kotlinx.coroutines.internal.ScopeCoroutine<Object> {
    public volatile int decision;

    /** The Unsafe offset of decision. */
    public static final long decisionOffset;

    static {
        try {
            decisionOffset = UnsafeAccess.unsafe.objectFieldOffset(DispatchingContinuation.class.getDeclaredField("decision"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public DispatchingContinuation(Continuation<?> uCont, CoroutineContext context) {
        super(context, (Continuation<Object>) uCont);
    }

    private boolean tryResume() {
        while (true) {
            int d = decision;
            if (d == 0) {
                if (UnsafeAccess.unsafe.compareAndSwapInt(this, decisionOffset, 0, 2)) {
                    return true;
                }
            } else if (d == 1) {
                return false;
            } else {
                throw new IllegalStateException("Already resumed");
            }
        }
    }

    @Override
    protected void afterCompletion(Object state) {
        afterResume(state);
    }

    @Override
    protected void afterResume(Object state) {
        if (tryResume()) {
            return;
        }
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(
                IntrinsicsKt.intercepted(uCont), kotlinx.coroutines.CompletionStateKt.recoverResult(state, uCont));
    }

    /** The job's state: its result once complete, a failure (CompletedExceptionally) as a CompletedFailure. */
    public Object state() {
        Object state = getState$kotlinx_coroutines_core();
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            return new CompletedFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        return state;
    }
}
