package unnamed;

/**
 * Continuation frame for owner.pumpTcpToSsh. The data field keeps the byte array across
 * suspension.
 */
public final class ByteArrayContinuation extends Continuation2 {
    public Object result;
    public final ChannelRelay owner;
    public byte[] data;
    public int label;

    public ByteArrayContinuation(ChannelRelay owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then resumes through the owner with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pumpTcpToSsh(this);
    }
}
