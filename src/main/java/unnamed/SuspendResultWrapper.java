/*
 * Suspension state for Socket2.awaitSuspend. It holds the resumed result and the label between
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResultWrapper extends ContinuationImpl {
    public Object result;
    public final Socket2 owner;
    public int label;

    public SuspendResultWrapper(Socket2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit is set before awaitSuspend is re-entered with this object.
        return this.owner.awaitSuspend(this);
    }
}
