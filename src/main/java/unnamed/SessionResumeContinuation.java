/*
 * Continuation object for the suspending resumeSession call of an SshChannel: invokeSuspend stores
 * the result, sets the top bit of label and calls resumeSession again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SessionResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SshChannel owner;

    public SessionResumeContinuation(SshChannel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeSession(this);
    }
}
