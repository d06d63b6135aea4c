/*
 * Continuation object for the suspending Dispatcher3.decode call: the stream, reader, writer,
 * three byte slots and count hold the decoder's progress across suspension. Resuming stores the
 * incoming value and calls decode again with this continuation.
 */
package unnamed;

import java.io.EOFException;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DecodingContinuation extends ContinuationImpl {
    public Object value;
    public int resumeState;
    public Serializable stream;
    public ChannelPair reader;
    public byte prevByte;
    public byte tempByte;
    public byte lastByte;
    public OutputChannel writer;
    public int count;
    public final Dispatcher3 owner;

    public DecodingContinuation(Dispatcher3 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this continuation as resumed; the null arguments are passed alongside
        // this continuation rather than read from it here.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.decode(null, null, this);
    }
}
