package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends ContinuationImpl {
    public final DisposableRegistry owner;

    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(DisposableRegistry owner, Continuation comp) {
        super(comp);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit, keeping the other bits, then resumes cancelAll with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cancelAll(this);
    }
}
