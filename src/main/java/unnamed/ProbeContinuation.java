/*
 * Holds the suspended state of NetworkHelper.probeAddress; when resumed it stores the result and
 * calls probeAddress again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation of NetworkHelper.probeAddress: resumes the probe once the connect finishes. */
public final class ProbeContinuation extends ResumableImpl {
    public Object result;
    public int label;
    public final NetworkHelper owner;

    public ProbeContinuation(NetworkHelper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entry, and the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.probeAddress(null, 0, this);
    }
}
