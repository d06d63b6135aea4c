/*
 * On completion, wakes the stored thread with LockSupport.unpark.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

public final class ThreadWakeupCallback extends h0 {

    public final Thread thread;

    public final CompletionCallback callback;

    public ThreadWakeupCallback(CoroutineContext context, Thread thread, CompletionCallback callback) {
        super(context, true);
        this.thread = thread;
        this.callback = callback;
    }

    @Override
    public final void onCompleted(Object value) {
        Thread currentThread = Thread.currentThread();
        // Unparking the current thread would leave it a permit that makes its next park return at
        // once, so the wake-up is sent only from another thread.
        if(!Objects2.equal(currentThread, this.thread)) {
            LockSupport.unpark(this.thread);
        }
    }
}
