/*
 * Continuation state for a suspending call in CoroutineScopeFactory, holding its resume result and
 * its label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendTrampoline extends ContinuationImpl {
    public DensityDelegate owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells resumeSuspended that this is a resume rather than a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return CoroutineScopeFactory.resumeSuspended(null, this);
    }

    public SuspendTrampoline(Continuation continuation) {
        super(continuation);
    }
}
