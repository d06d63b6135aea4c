/*
 * Continuation for ProducerLauncher.awaitClose. When resumed, it stores the result, sets the sign
 * bit of labelState and calls awaitClose again with itself, so the suspended call continues from
 * its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final ProducerLauncher producer;
    public int labelState;
    public Object result;

    public OwnerContinuation(ProducerLauncher producerLauncher, Continuation continuation) {
        super(continuation);
        this.producer = producerLauncher;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.producer.awaitClose(null, this);
    }
}
