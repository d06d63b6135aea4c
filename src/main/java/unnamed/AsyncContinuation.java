/*
 * Resumption point for StateHolder.invokeSuspend: stores the resumed value, sets the label's sign
 * bit and calls that method again with itself, so it continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AsyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateHolder owner;

    public AsyncContinuation(StateHolder stateHolder, Continuation continuation) {
        super(continuation);
        this.owner = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
