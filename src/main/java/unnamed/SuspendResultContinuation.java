/*
 * Continuation object for the suspending BoundsPair.resolveOnce call: sourceA, sourceB and
 * resumeState hold its progress across suspension, and invokeSuspend stores the resumed value and
 * calls resolveOnce again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public ObjectHolder sourceA;
    public ObjectHolder sourceB;
    public SuspendBlock resumeState;
    public final BoundsPair owner;

    public SuspendResultContinuation(BoundsPair boundsPair, Continuation continuation) {
        super(continuation);
        this.owner = boundsPair;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit in stateBits lets resolveOnce tell a resumption from a first call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.resolveOnce(null, null, this);
    }
}
