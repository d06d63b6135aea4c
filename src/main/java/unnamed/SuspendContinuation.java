/*
 * A continuation that re-enters body.resume with itself. invokeSuspend stores the incoming result
 * and sets the sign bit of label before that call. context, result and label carry the state
 * between resumptions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public ContextValue context;
    public Object result;
    public int label;
    public final SessionSource body;

    public SuspendContinuation(SessionSource body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.resume(this);
    }
}
