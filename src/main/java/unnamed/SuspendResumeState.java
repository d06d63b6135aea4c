/*
 * Continuation used by KeyAlgorithms.runSuspend to keep its flow, block, last result and label
 * across suspensions, re-entering runSuspend with this state when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendResumeState extends ContinuationImpl {
    public DensityDelegate flow;
    public Function1 block;
    public Object result;
    public int label;

    public SuspendResumeState(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets runSuspend tell this resumption apart from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return KeyAlgorithms.runSuspend(null, 0L, null, this);
    }
}
