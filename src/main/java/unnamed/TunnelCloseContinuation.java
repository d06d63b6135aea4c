/*
 * Continuation object for the suspending closeChannels call of a TunnelChannel: invokeSuspend
 * stores the result, sets the top bit of label and calls closeChannels again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TunnelCloseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TunnelChannel owner;

    public TunnelCloseContinuation(TunnelChannel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.closeChannels(this);
    }
}
