/*
 * A suspension frame for SuspendCalls.run. On resume it stores the result and sets the sign bit of
 * labelBits. It then re-enters run with itself as the continuation and a null, 0L first pair of
 * arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public CallTarget target;
    public ValueHolder holder;
    public Latch latch;
    public Object result;
    public int labelBits;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendCalls.run(null, 0L, this);
    }
}
