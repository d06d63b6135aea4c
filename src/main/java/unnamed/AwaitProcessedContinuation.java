/*
 * Holds the suspended state of ChannelImpl.awaitProcessed. The fields keep the channel, element,
 * mutex, last result and state label between resumptions, and invokeSuspend re-enters
 * awaitProcessed with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class AwaitProcessedContinuation extends ContinuationImpl {
    public ChannelImpl channel;
    public ChannelStateBase element;
    public Mutex mutex;
    public Object result;
    public int label;

    public AwaitProcessedContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label tells awaitProcessed that it is being resumed, which is why it can
        // be re-entered with null arguments.
        this.label |= Integer.MIN_VALUE;
        return ChannelImpl.awaitProcessed(null, null, this);
    }
}
