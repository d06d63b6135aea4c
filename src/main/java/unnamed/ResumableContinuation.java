/*
 * Continuation frame for TaggedWrapper.resumeInvoke: on resume it stores the result, sets the top
 * bit of label, and calls resumeInvoke again with itself as the frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public z43 session;
    public Object result;
    public int label;
    public final TaggedWrapper owner;

    public ResumableContinuation(TaggedWrapper taggedWrapper, Continuation continuation) {
        super(continuation);
        this.owner = taggedWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resumeInvoke(null, this);
    }
}
