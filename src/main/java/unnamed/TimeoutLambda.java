/*
 * Coroutine body that suspends for delayMillis and returns the result of delay; repository is kept
 * but not read, and the completion argument is dropped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** Suspend block that waits delayMillis for the repository. */
public final class TimeoutLambda implements Function2 {
    public final LeaseRepository repository;
    public final long delayMillis;

    public TimeoutLambda(LeaseRepository repository, long delayMillis, Continuation completion) {
        this.repository = repository;
        this.delayMillis = delayMillis;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return DelayKt.delay(this.delayMillis, (Continuation) continuation);
    }
}
