package unnamed;

/**
 * Continuation frame for KexManager.nextSequenceNumber; stateA keeps a local across a suspension
 * point.
 */
public final class ResumeWithContinuation2 extends pb0 {
    public fa2 stateA;
    public Object resultValue;
    public int labelBits;
    public final KexManager owner;

    public ResumeWithContinuation2(KexManager owner, pb0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.resultValue = result;
        // The sign bit tells the suspend function that it is being resumed.
        labelBits |= 0x80000000;
        // Re-enters the suspend function with this frame so it resumes at its saved label.
        return owner.nextSequenceNumber(this);
    }
}
