package unnamed;

public final class SuspendTrampoline extends Continuation2 {
    public DensityDelegate owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of label before re-entering resumeSuspended with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return CoroutineScopeFactory.resumeSuspended(null, this);
    }

    public SuspendTrampoline(Continuation continuation) {
        super(continuation);
    }
}
