package unnamed;

public final class SshSessionContinuation extends Continuation2 {
    public final SshSession session;
    public Object result;
    public int label;
    public SessionChannel2 channel;
    public SuspendState state;
    public int savedIndex;

    public SshSessionContinuation(SshSession session, Continuation2 continuation) {
        super(continuation);
        this.session = session;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.session.openChannel(null, this);
    }
}
