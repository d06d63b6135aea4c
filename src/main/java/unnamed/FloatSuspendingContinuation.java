package unnamed;

public final class FloatSuspendingContinuation extends Continuation2 {
    public Object arguments;
    public float velocity;
    public final FloatSuspendHost host;
    public int flags;

    public FloatSuspendingContinuation(FloatSuspendHost host, Continuation2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.arguments = result;
        this.flags |= 0x80000000;
        return host.perform(0.0F, this);
    }
}
