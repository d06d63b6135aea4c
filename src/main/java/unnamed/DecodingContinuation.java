package unnamed;

import java.io.EOFException;
import java.io.Serializable;

public final class DecodingContinuation extends Continuation2 {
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

    public DecodingContinuation(Dispatcher3 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets the top bit of resumeState. Then it re-enters decode with
     * this object, which may throw EOFException.
     */
    @Override
    public final Object resumeWith(Object obj) throws EOFException {
        this.value = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.decode(null, null, this);
    }
}
