/*
 * Resumes a suspended SftpBlockReader.read call. invokeSuspend stores the resumed value, sets the
 * top bit of state and calls read again with zero arguments and itself as the continuation,
 * catching nothing.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation2 extends ContinuationImpl {
    public final SftpBlockReader delegate;
    public Object value;
    public int state;

    public FlowContinuation2(final SftpBlockReader delegate, final Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        state |= Integer.MIN_VALUE;
        return delegate.read(0L, 0, this);
    }
}
