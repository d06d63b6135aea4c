/*
 * A continuation frame for RequestSource.request: on resume it stores the result, sets the sign
 * bit of label to mark the frame as resumed, and re-enters request with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestSource owner;

    public RequestContinuation(RequestSource requestSource, Continuation continuation2) {
        super(continuation2);
        this.owner = requestSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(null, this);
    }
}
