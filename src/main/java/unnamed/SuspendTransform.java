/*
 * Holds the suspended state of SftpSession.openFile. On resume, it stores the result and sets the
 * sign bit of label to mark the call as resumed. It then re-enters openFile with itself as the
 * continuation, so the call continues from its saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendTransform extends ContinuationImpl {
    public Object result;
    public int label;
    public final SftpSession session;

    public SuspendTransform(SftpSession sftpSession, Continuation continuation2) {
        super(continuation2);
        this.session = sftpSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.session.openFile(null, false, false, false, null, this);
    }
}
