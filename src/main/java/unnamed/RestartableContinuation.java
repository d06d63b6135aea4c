/*
 * Continuation that saves the resumed value, sets the label's sign bit to mark a resumption, and
 * calls produce on its ProducerScope again with itself, so produce continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ProducerScope;

public final class RestartableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProducerScope owner;

    public RestartableContinuation(ProducerScope producerScope, Continuation continuation) {
        super(continuation);
        this.owner = producerScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.produce(null, this);
    }
}
