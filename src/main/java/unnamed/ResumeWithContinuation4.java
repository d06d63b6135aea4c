/*
 * Continuation frame for SshSession.o. On resume it records the result in result, sets the sign
 * bit of labelBits, and calls o again with null as its first argument and this frame as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWithContinuation4 extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final SshSession owner;

    public ResumeWithContinuation4(SshSession owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        labelBits |= 0x80000000;
        return owner.o(null, this);
    }
}
