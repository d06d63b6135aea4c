/*
 * A continuation frame for SuspendingOwner.invokeSuspending. When resumed, it stores the incoming
 * result, sets the sign bit of resultFlags, and calls invokeSuspending again with itself, so the
 * call resumes from this saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for a suspending call on the owner.
public final class SuspendResultState extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public long startTime;
    public final SuspendingOwner owner;

    public SuspendResultState(SuspendingOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.invokeSuspending(0L, this);
    }
}
