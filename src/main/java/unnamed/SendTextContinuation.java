package unnamed;

public final class SendTextContinuation extends Continuation2 {

    public int flags;
    public final KexStateMachine owner;

    public Object value;
    public String name;
    public fa2 handler;

    public SendTextContinuation(KexStateMachine owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Stores the resumed result and sets the top bit of flags, then re-enters
        // sendTextAndCheckConnected with this continuation.
        this.flags |= 0x80000000;
        return this.owner.sendTextAndCheckConnected(null, this);
    }
}
