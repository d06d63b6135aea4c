/*
 * Keeps the suspended local state of RetryingSink.writeWithRetry between resumptions. The fields
 * hold the values that function needs across suspension points, and phase records where it
 * stopped. On resume, invokeSuspend stores the incoming result and calls writeWithRetry again with
 * this object so that it can carry on from that point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ContinuationState4 extends ContinuationImpl {
    public Object input;
    public int phase;
    public final RetryingSink owner;
    public SftpBlockReader holder;
    public byte flags;
    public long startTime;
    public int index;
    public int count;
    public int limit;
    public Mutex target;
    public Object pending;
    public ResourceRegistry cursor;

    public ContinuationState4(RetryingSink retryingSinkV2, ResumeTarget continuation) {
        super(continuation);
        this.owner = retryingSinkV2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit tells the re-entered writeWithRetry that this is a resumption of
        // this continuation and not a fresh call.
        this.phase |= Integer.MIN_VALUE;
        return this.owner.writeWithRetry(0L, 0, this);
    }
}
