package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public SuspendingContinuation(SuspendingOperation owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores result, re-enters owner.execute with this continuation, and always reports
     * suspension, whatever execute returns.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        this.owner.execute(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
