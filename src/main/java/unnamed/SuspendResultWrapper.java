package unnamed;

/**
 * Continuation frame for owner.awaitSuspend.
 */
public final class SuspendResultWrapper extends Continuation2 {
    public Object result;
    public final Socket2 owner;
    public int label;

    public SuspendResultWrapper(Socket2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering the owner with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSuspend(this);
    }
}
