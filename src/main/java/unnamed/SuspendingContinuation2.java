/*
 * Continuation for SshSession.sendNewKeys. On resume it saves the result, sets label's top bit and
 * calls sendNewKeys(false, this) again, so the suspended call picks up from this continuation's
 * state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public final SshSession parent;
    public int label;
    public Object result;

    public SuspendingContinuation2(SshSession session, Continuation nextStep) {
        super(nextStep);
        this.parent = session;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return parent.sendNewKeys(false, this);
    }
}
