package unnamed;

public final class ByteStreamContinuation extends pb0 {
    public final SftpSession codec;
    public Object result;
    public int label;
    public int offset;
    public byte[] buffer;

    public ByteStreamContinuation(final SftpSession codec, final pb0 completion) {
        super(completion);
        this.codec = codec;
    }

    @Override
    public final Object t(final Object result) throws SftpException {
        this.result = result;
        // Sets the top bit of label, then re-enters readData with this continuation; the other
        // arguments are null or zero.
        label |= Integer.MIN_VALUE;
        return codec.readData(null, 0L, null, 0, this);
    }
}
