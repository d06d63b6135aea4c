/*
 * Continuation that lets a message dispatcher suspend and resume: on resumption it stores the
 * result, flags its state and calls dispatch again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DispatchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MessageDispatcher delegate;
    public SuspendContext context;
    public byte label;

    public DispatchContinuation(MessageDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.delegate = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so dispatch can see that this state belongs to a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.delegate.dispatch(null, (byte) 0, this);
    }
}
