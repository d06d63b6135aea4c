package unnamed;

public final class DelegatingContinuation extends Continuation2 {
    public final DirectChannel channel;
    public int labelState;
    public Object result;

    public DelegatingContinuation(DirectChannel directChannel, Continuation2 continuation) {
        super(continuation);
        this.channel = directChannel;
    }

    @Override // unnamed.Continuation2
    public final Object resumeSuspend(Object obj) throws KeyParseException {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.channel.handleData(null, this);
    }
}
