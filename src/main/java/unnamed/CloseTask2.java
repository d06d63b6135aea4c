package unnamed;

import java.io.Closeable;

/**
 * Closes one Closeable on a guard's close pool. Without a guard a failure reaches the waiter;
 * closed on behalf of a closing guard, it is dropped.
 */
public final class CloseTask2 implements Runnable {
    public final TimeoutGuard guard;
    public final Closeable closeable;

    public CloseTask2(TimeoutGuard guard, Closeable closeable) {
        this.guard = guard;
        this.closeable = closeable;
    }

    public CloseTask2(Closeable closeable) {
        this(null, closeable);
    }

    @Override
    public final void run() {
        try {
            closeable.close();
        } catch (Throwable th) {
            if (guard == null) {
                throw sneakyThrow(th);
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
