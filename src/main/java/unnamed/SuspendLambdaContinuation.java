package unnamed;

public final class SuspendLambdaContinuation extends pb0 {
    public Object input;
    public int bits;
    public final DraftController owner;

    public SuspendLambdaContinuation(DraftController owner, pb0 c) {
        super(c);
        this.owner = owner;
    }

    /**
     * Sets the top bit of bits and keeps the lower bits, then re-enters tryLoadOnce with this same
     * continuation.
     */
    @Override public final Object t(Object result) {
        this.input = result;
        this.bits |= 0x80000000;
        return this.owner.tryLoadOnce(null, this);
    }
}
