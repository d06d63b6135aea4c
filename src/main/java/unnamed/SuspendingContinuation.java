package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public SuspendingContinuation(SuspendingOperation owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores result, re-enters owner.execute with this continuation, and always reports
     * suspension, whatever execute returns.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        this.owner.execute(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
