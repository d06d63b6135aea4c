/*
 * Keeps the suspended state of SshSession.execute between resumptions. invokeSuspend stores the
 * result, sets the sign bit of label to mark a resumption, and calls execute again with this
 * continuation so it carries on from where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SshSession owner;

    public ResumeContinuation3(SshSession sshSessionV2, Continuation continuation) {
        super(continuation);
        this.owner = sshSessionV2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
