package unnamed;

public final class ResumeWithContinuation4 extends pb0 {
    public Object result;
    public int labelBits;
    public final KexManager owner;

    public ResumeWithContinuation4(KexManager owner, ob0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        labelBits |= 0x80000000;
        return owner.o(null, this);
    }
}
