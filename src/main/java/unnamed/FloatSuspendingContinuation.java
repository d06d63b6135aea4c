/*
 * Continuation that, when resumed, stores the result in arguments, sets the top bit of flags and
 * calls host.perform again with 0.0F and itself; velocity is left untouched here.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FloatSuspendingContinuation extends ContinuationImpl {
    public Object arguments;
    public float velocity;
    public final FloatSuspendHost host;
    public int flags;

    public FloatSuspendingContinuation(FloatSuspendHost host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.arguments = result;
        this.flags |= 0x80000000;
        return host.perform(0.0F, this);
    }
}
