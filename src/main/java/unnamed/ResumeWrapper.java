/*
 * Continuation frame for SuspendCaller.proceed. On resume it stores the result, sets label's top
 * bit and calls proceed again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeWrapper extends ContinuationImpl {
    public SuspendCaller delegateState;
    public final SuspendCaller delegate;
    public int label;
    public Object result;

    public ResumeWrapper(SuspendCaller delegate, Continuation continuation2) {
        super(continuation2);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.delegate.proceed(this);
    }
}
