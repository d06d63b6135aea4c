/*
 * Continuation frame for SshSession.sendChannelData. On resume it stores the result, sets the sign
 * bit of labelBits, and calls sendChannelData again with arguments 0, null, 0 and 0 and this frame
 * as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeWithContinuation5 extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final SshSession owner;

    public ResumeWithContinuation5(SshSession owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        labelBits |= 0x80000000;
        return owner.sendChannelData(0, null, 0, 0, this);
    }
}
