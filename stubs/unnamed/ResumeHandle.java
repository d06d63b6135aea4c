// Stand-in for ResumeHandle (outside code): the kotlinx continuation a waiting request is resumed through.
package unnamed;

import kotlin.coroutines.Continuation;

public class ResumeHandle {
    public final Continuation continuation;

    public ResumeHandle(Continuation continuation) {
        this.continuation = continuation;
    }

    /** Resumes the waiter with a successful value. */
    public void resume(Object value) {
        continuation.resumeWith(value);
    }
}
