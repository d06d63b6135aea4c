/*
 * A coroutine continuation for ChannelPair.invoke. On resume it stores the result and sets the
 * sign bit of label. It then calls owner.invoke with itself, so the suspended invoke call
 * continues from where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {
    public final ChannelPair owner;
    public Object result;
    public int label;

    public InvokeContinuation(ChannelPair owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
