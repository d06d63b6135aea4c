/*
 * Continuation for KeyAlgorithms.runSuspend; its public fields keep that function's values across
 * suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    public SuspendScope scope;
    public SuspendTarget target;
    public SuspendHandler handler;
    public BufferState bufferState;
    public SuspendCallback callback;
    public float value;
    public Object result;
    public int labelIndex;

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of labelIndex is set before runSuspend is re-entered with this object.
        this.labelIndex |= Integer.MIN_VALUE;
        return KeyAlgorithms.runSuspend(null, 0L, null, this);
    }

    public CoroutineState(Continuation continuation) {
        super(continuation);
    }
}
