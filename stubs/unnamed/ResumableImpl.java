// Stand-in for ResumableImpl (outside code): the coroutine library's resumable continuation base.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ResumableImpl extends ContinuationImpl {
    public ResumableImpl(Continuation<Object> completion) {
        super(completion);
    }
}
