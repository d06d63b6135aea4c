/*
 * Holds the suspended state of SshSession.handleChannelOpenFailure between resumptions;
 * invokeSuspend saves the resumed result, sets the top bit of suspendFlags and calls that method
 * again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelOpenFailureContinuation extends ContinuationImpl {
    public ChannelHandle flow;
    public int index;
    public Object argument;
    public int suspendFlags;
    public final SshSession owner;

    public ChannelOpenFailureContinuation(SshSession exchange, Continuation pb) {
        super(pb);
        this.owner = exchange;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.argument = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.handleChannelOpenFailure(null, this);
    }
}
