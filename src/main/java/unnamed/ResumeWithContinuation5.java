package unnamed;

public final class ResumeWithContinuation5 extends pb0 {
    public Object result;
    public int labelBits;
    public final KexManager owner;

    public ResumeWithContinuation5(KexManager owner, pb0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        labelBits |= 0x80000000;
        // Re-enters sendChannelData with this frame, so execution continues at the label saved in
        // it.
        return owner.sendChannelData(0, null, 0, 0, this);
    }
}
