/*
 * Continuation frame for CacheManager.createFile. It has Session, SftpSession and Connection
 * fields that can hold values across a suspension point. When resumed, it stores the incoming
 * result, sets the sign bit of labelBits, and calls createFile again with null for its first two
 * arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeWithContinuation extends ContinuationImpl {
    public Session stateA;
    public SftpSession stateB;
    public Connection stateC;
    public Object resultValue;
    public int labelBits;
    public final CacheManager owner;

    public ResumeWithContinuation(CacheManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The sign bit tells the suspend function that it is being resumed.
        labelBits |= 0x80000000;
        return owner.createFile(null, null, this);
    }
}
