package unnamed;

public final class ResumeContinuation4 extends Continuation2 {
    public final DirectChannel owner;

    public Object result;

    public int labelBits;

    public ResumeContinuation4(DirectChannel directChannel, Continuation2 continuation) {
        super(continuation);
        this.owner = directChannel;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Bit 31 marks the call as resumed before handleClose runs again with this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleClose(this);
    }
}
