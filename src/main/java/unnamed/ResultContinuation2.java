/*
 * Carries the label and saved locals of a suspended SuspendFunctions.invoke call. On resume,
 * invokeSuspend stores the incoming value in result, marks label and calls invoke again with null
 * and false as arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public ValueCollector collector;
    public boolean started;
    public DensityDelegate flow;

    public ResultContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-enter the suspend function with the sign bit set on the label
        this.label |= 0x80000000;
        return SuspendFunctions.invoke(null, false, null, this);
    }
}
