/*
 * Continuation for KexStateMachine.processMessage: on resume, invokeSuspend keeps the result, sets
 * the sign bit of label and calls processMessage again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState6 extends ContinuationImpl {
    public CoroutineState2 state;
    public MutexRef mutex;
    public Object result;
    public int label;
    public final KexStateMachine machine;

    public ContinuationState6(KexStateMachine machine, Continuation it) {
        super(it);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.processMessage(null, this);
    }
}
