/*
 * Carries the suspended state for SessionViewModel.awaitSessionOpen. Each resume saves the result,
 * sets label's sign bit as the resumed marker, and calls awaitSessionOpen again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendTransform2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionViewModel viewModel;

    public SuspendTransform2(SessionViewModel sessionViewModel, Continuation continuation2) {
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
