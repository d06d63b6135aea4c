/*
 * Suspension state for ChannelRelay.pumpTcpToSsh. It holds the resumed result, a byte buffer and
 * the label between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ByteArrayContinuation extends ContinuationImpl {
    public Object result;
    public final ChannelRelay owner;
    public byte[] data;
    public int label;

    public ByteArrayContinuation(ChannelRelay owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its lower bits, before handing this object back to
        // pumpTcpToSsh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pumpTcpToSsh(this);
    }
}
