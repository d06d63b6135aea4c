/*
 * Continuation for DirectChannel.handleData. When resumed, it stores the result, sets the sign bit
 * of labelState and calls handleData again with itself, so the suspended call picks up from its
 * saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends ContinuationImpl {
    public final DirectChannel channel;
    public int labelState;
    public Object result;

    public DelegatingContinuation(DirectChannel directChannel, Continuation continuation) {
        super(continuation);
        this.channel = directChannel;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.channel.handleData(null, this);
    }
}
