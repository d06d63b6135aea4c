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
     * Stores result, re-enters owner.execute with this continuation, and returns whatever
     * execute returns.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
