package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public final SshSession parent;
    public int label;
    public Object result;

    public SuspendingContinuation2(SshSession session, Continuation2 nextStep) {
        super(nextStep);
        this.parent = session;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets label's top bit, keeping the other bits, then re-enters sendNewKeys with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return parent.sendNewKeys(false, this);
    }
}
