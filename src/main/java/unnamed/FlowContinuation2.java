package unnamed;

public final class FlowContinuation2 extends pb0 {
    public final SftpBlockReader delegate;
    public Object value;
    public int state;

    public FlowContinuation2(final SftpBlockReader delegate, final ob0 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object t(final Object value) throws Exception {
        this.value = value;
        // Sets the top bit of state, then re-enters delegate.read with this continuation; the
        // other arguments are zero.
        state |= Integer.MIN_VALUE;
        return delegate.read(0L, 0, this);
    }
}
