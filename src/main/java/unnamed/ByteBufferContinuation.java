/*
 * Keeps the position and buffer of a suspended DispatchHub.read call between suspensions. On
 * resumption invokeSuspend stores the resumed value, sets the sign bit of resumeFlags and calls
 * read again with this continuation.
 */
package unnamed;

import java.nio.ByteBuffer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ByteBufferContinuation extends ContinuationImpl {
    public int position;
    public ByteBuffer buffer;
    public Object value;
    public int resumeFlags;
    public final DispatchHub result;

    public ByteBufferContinuation(DispatchHub dispatchHub, Continuation continuation2) {
        super(continuation2);
        this.result = dispatchHub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.result.read(0, this);
    }
}
