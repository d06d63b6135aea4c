/*
 * Keeps the suspended locals of a Dispatcher3.dispatch call as a Kotlin continuation frame. On
 * resumption, invokeSuspend stores the result and sets the sign bit of resultState. It then
 * re-enters dispatch with two null arguments and this frame as the continuation.
 */
package unnamed;

import java.io.EOFException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState3 extends ContinuationImpl {
    public ChannelPair keyHolder;
    public final Dispatcher3 owner;
    public BufferHolder bufferHolder;
    public byte flags;
    public byte mode;
    public byte[] data;
    public int counter;
    public Object result;
    public int resultState;

    public ContinuationState3(Dispatcher3 dispatcher, Continuation continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, null, this);
    }
}
