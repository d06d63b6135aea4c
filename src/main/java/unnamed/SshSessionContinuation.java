/*
 * A coroutine continuation for SshSession.openChannel. On resume it stores the result, sets the
 * sign bit of label, and calls openChannel again, passing null and itself. This lets the suspended
 * call continue from where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SshSessionContinuation extends ContinuationImpl {
    public final SshSession session;
    public Object result;
    public int label;
    public SessionChannel2 channel;
    public CoroutineSingletons state;
    public int savedIndex;

    public SshSessionContinuation(SshSession session, Continuation continuation) {
        super(continuation);
        this.session = session;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.session.openChannel(null, this);
    }
}
