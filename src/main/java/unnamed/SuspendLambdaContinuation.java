/*
 * Continuation for DraftController.tryLoadOnce: on resume it stores result in input, sets the sign
 * bit 0x80000000 of bits while keeping the others, and calls tryLoadOnce again with null and
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public Object input;
    public int bits;
    public final DraftController owner;

    public SuspendLambdaContinuation(DraftController owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.input = result;
        this.bits |= 0x80000000;
        return this.owner.tryLoadOnce(null, this);
    }
}
