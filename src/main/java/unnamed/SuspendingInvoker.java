/*
 * Continuation frame for TaskContinuation2.invokeSuspend. On resumption it stores the result, sets
 * the sign bit of label, and calls back into that method with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingInvoker extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ TaskContinuation2 this$0;

    public SuspendingInvoker(TaskContinuation2 taskContinuation2, Continuation continuation) {
        super(continuation);
        this.this$0 = taskContinuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invokeSuspend(null, this);
    }
}
