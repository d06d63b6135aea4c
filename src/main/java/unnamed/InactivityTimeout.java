/*
 * Tracks activity for an inactivity timeout. start stamps the current clock value and marks the
 * timer running, and stop clears that mark. A TimeoutLoop coroutine launched on the given scope
 * receives this object, from which it can read the timeout, clock, callback and these two fields.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InactivityTimeout {
    public final long timeout;
    public final Function0 clock;
    public final Function1 onTimeout;
    public final DetachCallback job;

    /**
     * These fields are volatile so that values written by start and stop are visible to the loop
     * running on another thread.
     */
    volatile long lastActivityTime;

    volatile int isStarted;

    public InactivityTimeout(String name, long timeout, Function0 clock, CoroutineScope scope, Function1 onTimeout) {
        this.timeout = timeout;
        this.clock = clock;
        this.onTimeout = onTimeout;
        this.lastActivityTime = 0L;
        this.isStarted = 0;
        // No watcher is started for an unlimited timeout
        this.job = timeout == Long.MAX_VALUE ? null : (DetachCallback) ComposeUtilsKt.createLazyOrEagerDefault(scope, scope.getCoroutineContext().plus(new CoroutineLabel("Timeout ".concat(name))), null, new TimeoutLoop(this, null, (byte) 0), 2);
    }

    public final void start() {
        this.lastActivityTime = ((Number) this.clock.invoke()).longValue();
        this.isStarted = 1;
    }

    public final void stop() {
        this.isStarted = 0;
    }
}
