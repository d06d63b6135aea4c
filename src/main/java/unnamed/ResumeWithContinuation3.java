package unnamed;

public final class ResumeWithContinuation3 extends pb0 {
    public Object result;
    public int labelBits;
    public final lx0 owner;

    public ResumeWithContinuation3(lx0 owner, ob0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        labelBits |= 0x80000000;
        // Re-enters the suspend function with this frame; execution continues from the label saved
        // here.
        return owner.m(null, this);
    }
}
