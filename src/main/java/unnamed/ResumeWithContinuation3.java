package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWithContinuation3 extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final lx0 owner;

    public ResumeWithContinuation3(lx0 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        labelBits |= 0x80000000;
        // Re-enters the suspend function with this frame; execution continues from the label saved
        // here.
        return owner.m(null, this);
    }
}
