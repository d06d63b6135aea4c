package unnamed;

/**
 * A guard's watchdog: once nothing happened for the guard's timeout (and it is not held active),
 * it times out and closes, so every wait on it ends.
 */
public final class DispatchRunnable implements Runnable {
    public final TimeoutGuard guard;
    public final byte kind;

    public DispatchRunnable(TimeoutGuard guard, byte kind) {
        this.guard = guard;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TimeoutGuard guard = this.guard;
        long idleMillis = (System.nanoTime() - guard.lastActivity) / 1000000L;
        if (!guard.active && !guard.closed.get() && idleMillis >= guard.timeoutMillis) {
            guard.timedOut = true;
            guard.close();
        }
    }
}
