package unnamed;

public final class ContinuationState6 extends Continuation2 {
    public CoroutineState2 state;
    public MutexRef mutex;
    public Object result;
    public int label;
    public final KexStateMachine machine;

    public ContinuationState6(KexStateMachine machine, Continuation2 it) {
        this.machine = machine;
        super(it);
    }

    @Override
    public final Object invokeSuspend(Object $result) throws StateMachineException {
        this.result = $result;
        // Sets the top bit of label while keeping the low bits, then re-enters processMessage with
        // this object as its state.
        this.label |= Integer.MIN_VALUE;
        return this.machine.processMessage(null, this);
    }
}
