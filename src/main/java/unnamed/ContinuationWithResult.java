/*
 * Carries the state of a suspended connect2 call on SshClientSession between resumptions. When the
 * coroutine machinery resumes it, invokeSuspend stores the incoming result in sink and sets the
 * sign bit of state without disturbing the lower bits. It then re-enters owner.connect2 with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWithResult extends ContinuationImpl {
    public Exception exception;
    public SshSession result;
    public ConnectResult session;
    public Object sink;
    public int state;
    public final SshClientSession owner;

    public ContinuationWithResult(SshClientSession sshClientSession, Continuation continuation) {
        super(continuation);
        this.owner = sshClientSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.sink = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.connect2(this);
    }
}
