package unnamed;

/**
 * Holds resumption state for SshChannel.resumeSession between suspensions.
 */
public final class SessionResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SshChannel owner;

    public SessionResumeContinuation(SshChannel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, so resumeSession continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeSession(this);
    }
}
