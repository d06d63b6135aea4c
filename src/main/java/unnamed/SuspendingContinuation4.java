package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation4 extends ContinuationImpl {
    public Object state;

    public Object result;

    public Object value;

    // Bit 31 marks that the result of the suspending call has arrived.
    public int labelBits;

    // The context whose thread state callSuspending installed before it suspended.
    public CoroutineContext owner;

    public SuspendingContinuation4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        // The resumed outcome goes to value, which callSuspending reads; result holds its saved thread state.
        this.value = param;
        // Setting bit 31 lets callSuspending tell a resumption from a first call before it runs
        // again with this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return ComposeUtilsKt.callSuspending(null, null, null, null, this);
    }
}
