/*
 * Continuation frame for DirectChannel.handleClose. On resumption it stores the result, sets bit
 * 31 of labelBits to mark that the result arrived, and re-enters handleClose with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation4 extends ContinuationImpl {
    public final DirectChannel owner;

    public Object result;

    public int labelBits;

    public ResumeContinuation4(DirectChannel directChannel, Continuation continuation) {
        super(continuation);
        this.owner = directChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleClose(this);
    }
}
