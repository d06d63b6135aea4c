/*
 * Resume state for ValueSource.awaitValue. invokeSuspend records the result, flags label's sign
 * bit as resumed, and calls awaitValue again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendTransform3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueSource source;

    public SuspendTransform3(ValueSource valueSource, Continuation continuation) {
        super(continuation);
        this.source = valueSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.awaitValue(null, this);
    }
}
