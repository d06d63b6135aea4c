/*
 * Suspension state for Client.runSuspend. It keeps the resumed result, two Counter references, a
 * byte array and the label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState5 extends ContinuationImpl {
    public Object result;
    public Counter decoder;
    public Counter tree;
    public final Client owner;
    public byte[] data;
    public int label;

    public ContinuationState5(Client owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On resumption, runSuspend is re-entered with null as its first argument and this object
        // as the continuation.
        return this.owner.runSuspend(null, this);
    }
}
