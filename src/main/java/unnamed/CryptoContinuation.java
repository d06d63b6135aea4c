package unnamed;

public final class CryptoContinuation extends Continuation2 {
    public Counter left;
    public final AgentChannel2 owner;
    public byte[] payload;
    public Object result;
    public int label;
    public Counter right;

    public CryptoContinuation(AgentChannel2 agentChannel2, Continuation2 continuation2) {
        super(continuation2);
        this.owner = agentChannel2;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws KeyParseException {
        this.result = $result;
        // The sign bit of label is set before sendData is re-entered with a null first argument
        // and this continuation. KeyParseException from sendData propagates to the caller.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendData(null, this);
    }
}
