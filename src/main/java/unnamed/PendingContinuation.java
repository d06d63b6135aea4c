/*
 * A continuation frame for ProtectionManager.lookupKey: on resume it stores the result, sets the
 * sign bit of label to mark the frame as resumed, and re-enters lookupKey with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProtectionManager owner;

    public PendingContinuation(ProtectionManager protectionManager, Continuation continuation2) {
        super(continuation2);
        this.owner = protectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null first argument is what lookupKey receives on re-entry; the frame carries the
        // state.
        return this.owner.lookupKey(null, this);
    }
}
