package unnamed;

public final class SuspendTransform2 extends Continuation2 {
    public Object result;
    public int label;
    public final SessionViewModel viewModel;

    public SuspendTransform2(SessionViewModel sessionViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.awaitSessionOpen(null, this);
    }
}
