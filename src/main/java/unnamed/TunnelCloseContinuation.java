package unnamed;

/**
 * Holds resumption state for TunnelChannel.closeChannels between suspensions.
 */
public final class TunnelCloseContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final TunnelChannel owner;

    public TunnelCloseContinuation(TunnelChannel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, so closeChannels continues from label rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.closeChannels(this);
    }
}
