/*
 * Continuation for SocketConnection.writeBytes that holds its state label, a saved byte array and
 * a write channel between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public byte[] L$0;
    public io.ktor.utils.io.ByteWriteChannel L$1;
    public final SocketConnection this$0;

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks the state as a resume, so writeBytes re-enters with this
        // continuation in place of fresh arguments.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.writeBytes(null, this);
    }

    public StateMachineContinuation(SocketConnection socketConnection, Continuation continuation) {
        super(continuation);
        this.this$0 = socketConnection;
    }
}
