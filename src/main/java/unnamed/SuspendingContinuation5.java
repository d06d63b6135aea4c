package unnamed;

public final class SuspendingContinuation5 extends Continuation2 {
    public Object arguments;
    public ContextHolder owner;
    public int label;
    public Object result;
    public int flags;

    public final SuspendFunctionBody body;

    public SuspendingContinuation5(SuspendFunctionBody suspendFunction, Continuation2 continuation) {
        super(continuation);
        this.body = suspendFunction;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        flags |= 0x80000000;
        return this.body.execute(null, null, this);
    }
}
