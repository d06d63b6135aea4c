/*
 * Keeps the locals and label of a Client's suspended execute call between suspensions, and
 * re-enters execute when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation3 extends ContinuationImpl {
    public ValueHolder stateOwner;
    public Callback stateCollector;
    public Throwable failure;
    public boolean finished;
    public Object result;
    public int labelState;
    public final Client machine;

    public StateMachineContinuation3(Client sm, Continuation continuation) {
        super(continuation);
        this.machine = sm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of labelState is set before execute is re-entered with this continuation
        // and a null argument.
        this.labelState |= Integer.MIN_VALUE;
        return this.machine.execute(this, null);
    }
}
