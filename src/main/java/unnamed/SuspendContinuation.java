package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public ContextValue context;
    public Object result;
    public int label;
    public final SessionSource body;

    public SuspendContinuation(SessionSource body, Continuation2 completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) throws VaultException {
        this.result = result;
        // Sets the sign bit of label, keeping the lower bits, then re-enters body with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.body.resume(this);
    }
}
