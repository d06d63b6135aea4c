package unnamed;

public final class SuspendTransform extends Continuation2 {
    public Object result;
    public int label;
    public final SftpSession session;

    public SuspendTransform(SftpSession sftpSession, Continuation2 continuation2) {
        super(continuation2);
        this.session = sftpSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption; openFile gets this object back as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.session.openFile(null, false, false, false, null, this);
    }
}
