/*
 * Continuation that, on resume, saves the result, sets the top bit of flags and re-enters
 * body.execute with two null arguments and itself as the continuation. owner, label and arguments
 * are only held as fields here and are not assigned in this class.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation5 extends ContinuationImpl {
    public Object arguments;
    public ContextHolder owner;
    public int label;
    public Object result;
    public int flags;

    public final SuspendFunctionBody body;

    public SuspendingContinuation5(SuspendFunctionBody suspendFunction, Continuation continuation) {
        super(continuation);
        this.body = suspendFunction;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        flags |= 0x80000000;
        return this.body.execute(null, null, this);
    }
}
