package unnamed;

public final class ActionTask extends ByteTag implements Task {
    public final byte kind;
    public final Object value;

    public ActionTask(Object obj, byte b2) {
        super(0);
        this.kind = b2;
        this.value = obj;
    }

    @Override
    public final Object compute() {
        Object obj = this.value;
        switch (this.kind) {
            case 0:
                ((MutableValue) obj).setValue(Boolean.FALSE);
                return lr4.a;
            default:
                StateHolder stateHolder = (StateHolder) obj;
                // True only when both current() and the stored state value are PostExit.
                return stateHolder.current() == ExitState.PostExit && stateHolder.stateValue.getValue() == ExitState.PostExit;
        }
    }
}
