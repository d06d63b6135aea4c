/*
 * Holds the spilled locals of a suspended KexGroup.runSuspend call between resumptions. Each
 * resumption stores the result and sets the sign bit of label. It then calls runSuspend again with
 * this continuation, passing null as the second argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl {
    public KexGroup spilledGroup;
    public KexStep spilledStep;
    public KexPayload spilledPayload;
    public Object spilledValue;
    public Object signal;
    public KexPayload spilledNext;
    public Object result;
    public int label;
    public final KexGroup owner;

    public FlowContinuation(KexGroup kexGroup, Continuation continuation) {
        super(continuation);
        this.owner = kexGroup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower label bits, which runSuspend reads back,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return KexGroup.runSuspend(this.owner, null, this);
    }
}
