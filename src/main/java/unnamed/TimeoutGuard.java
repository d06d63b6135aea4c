/*
 * Bounds blocking work and tracks resources that must be closed when that work is abandoned.
 * runWithTimeout and closeAndWait wait on pool futures in 100 ms slices and check isAlive between
 * slices, so closing the guard or setting timedOut ends the wait with InterruptedIOException or
 * SocketTimeoutException. Closeables registered through addCloseable or addPending are kept in
 * sets guarded by lock. close shuts the first set directly and hands the second to closeExecutor,
 * skipping any closeable whose close closeAndWait already started. A scheduled watchdog task
 * receives this guard when it is built.
 */
package unnamed;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;

public final class TimeoutGuard implements Closeable {
    public static final ExecutorService taskExecutor;
    public static final ExecutorService closeExecutor;
    public static final ScheduledExecutorService timeoutScheduler;
    /**
     * Once true, every isAlive call throws SocketTimeoutException, and this check comes before the
     * closed check.
     */
    public volatile boolean timedOut;
    public volatile boolean active;
    public final char timeoutMillis;
    public final Object lock;
    public final LinkedHashSet openCloseables;
    public final AtomicBoolean closed;
    /**
     * System.nanoTime value refreshed by the constructor, setActive and touch.
     */
    public volatile long lastActivity;
    public final LinkedHashSet pendingCloseables;
    /**
     * Holds one close future per closeable from closeAndWait, so repeated waits share a single
     * close task and close leaves those closeables alone.
     */
    public final LinkedHashMap closeFutures;
    public final ScheduledFuture watchdog;

    static {
        taskExecutor = Executors.newCachedThreadPool(new PoolThreadFactory((byte) 0));
        closeExecutor = Executors.newCachedThreadPool(new PoolThreadFactory((byte) 1));
        timeoutScheduler = Executors.newSingleThreadScheduledExecutor(new PoolThreadFactory((byte) 2));
    }

    public TimeoutGuard(long timeoutMillis) {
        super();
        this.timeoutMillis = (char) (int) timeoutMillis;
        lock = new Object();
        openCloseables = new LinkedHashSet<>();
        closed = new AtomicBoolean(false);
        lastActivity = System.nanoTime();
        pendingCloseables = new LinkedHashSet<>();
        closeFutures = new LinkedHashMap<>();
        // Periodic watchdog, checked at least once per second
        watchdog = timeoutScheduler.scheduleWithFixedDelay(new DispatchRunnable(this, (byte) 9), timeoutMillis,
                Math.min(timeoutMillis, 1000L), TimeUnit.MILLISECONDS);
    }

    public TimeoutGuard() {
        // Default timeout of 30000 ms, so the watchdog first runs after 30 s and then every 1000
        // ms.
        this(30000L);
    }

    public final void setActive(boolean value) {
        this.lastActivity = System.nanoTime();
        this.active = value;
    }

    @Override
    public final void close() {
        // Only the first call passes compareAndSet; later calls do nothing.
        if (this.closed.compareAndSet(false, true)) {
            this.watchdog.cancel(false);
            Iterable closeables;
            // The set is copied and cleared under lock but closed outside it, so a slow close does
            // not block other guard calls; close failures are ignored so that one cannot stop the
            // rest.
            synchronized (this.lock) {
                closeables = CollectionUtils.toList(this.openCloseables);
                this.openCloseables.clear();
            }
            for (Closeable closeable : (Iterable<Closeable>) closeables) {
                try {
                    closeable.close();
                } catch (Throwable unused) {
                }
            }
            ArrayList pendingRemaining;
            // Pending closeables already in closeFutures are skipped because closeAndWait owns
            // their close; the rest are closed asynchronously, without waiting.
            synchronized (this.lock) {
                pendingRemaining = new ArrayList<>();
                for (Object next : this.pendingCloseables) {
                    if (!this.closeFutures.containsKey((Closeable) next)) {
                        pendingRemaining.add(next);
                    }
                }
                this.pendingCloseables.clear();
            }
            int size = pendingRemaining.size();
            for (int index = 0; index < size; index++) {
                closeExecutor.execute(new CloseTask2(this, (Closeable) pendingRemaining.get(index)));
            }
        }
    }

    public final Object runWithTimeout(Function0 block) {
        try {
            // A closed guard fails before any task is submitted.
            if (!isAlive()) {
                throw new InterruptedIOException();
            }
            TimedCallable tmp = new TimedCallable(block, (byte) 0);
            Future future = taskExecutor.submit(tmp);
            try {
                while (isAlive()) {
                    try {
                        Object value = future.get(100L, TimeUnit.MILLISECONDS);
                        // A result that arrives after the guard closed is discarded in favour of
                        // InterruptedIOException.
                        if (!isAlive()) {
                            throw new InterruptedIOException();
                        }
                        return value;
                    } catch (TimeoutException unused) {
                    } catch (ExecutionException e) {
                        // The task's own exception is rethrown rather than the ExecutionException
                        // wrapper.
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                throw new InterruptedIOException();
            } finally {
                // cancel(true) interrupts a task that is still running when the wait is abandoned.
                if (!future.isDone()) {
                    future.cancel(true);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * When the guard is already closed, the closeable is closed at once and false is returned, so
     * the caller does not keep an open resource that the guard will not close.
     */
    public final boolean addCloseable(Closeable closeable) {
        try {
            boolean addedToSet;
            synchronized (this.lock) {
                if (this.closed.get()) {
                    addedToSet = false;
                } else {
                    this.openCloseables.add(closeable);
                    addedToSet = true;
                }
            }
            if (!addedToSet) {
                closeable.close();
            }
            return addedToSet;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Same rule as addCloseable, except that a closed guard makes this throw
     * InterruptedIOException after closing the argument.
     */
    public final void addPending(Closeable separator) {
        try {
            boolean addedToSet;
            synchronized (this.lock) {
                if (this.closed.get()) {
                    addedToSet = false;
                } else {
                    this.pendingCloseables.add(separator);
                    addedToSet = true;
                }
            }
            if (!addedToSet) {
                separator.close();
                throw new InterruptedIOException();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void touch() {
        this.lastActivity = System.nanoTime();
    }

    /**
     * The closeable is removed under lock and then closed outside it; its close exception reaches
     * the caller.
     */
    public final void release(Closeable name) {
        try {
            synchronized (this.lock) {
                this.openCloseables.remove(name);
            }
            name.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void closeAndWait(Closeable inner) {
        try {
            Future future;
            synchronized (this.lock) {
                // The first caller for a closeable submits the close task; later callers wait on
                // the same future.
                Object existing = this.closeFutures.get(inner);
                if (existing == null) {
                    existing = closeExecutor.submit(new CloseTask2(inner));
                    this.closeFutures.put(inner, existing);
                }
                future = (Future) existing;
            }
            try {
                while (true) {
                    try {
                        future.get(100L, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException unused) {
                        if (!isAlive()) {
                            throw new InterruptedIOException();
                        }
                        continue;
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    if (!isAlive()) {
                        throw new InterruptedIOException();
                    }
                    return;
                }
            } finally {
                // Both entries are removed however the wait ends, including when it ends with an
                // exception.
                synchronized (this.lock) {
                    this.pendingCloseables.remove(inner);
                    this.closeFutures.remove(inner);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns false once closed and throws when timed out.
     */
    public final boolean isAlive() {
        try {
            if (this.timedOut) {
                throw new SocketTimeoutException("Operation timed out");
            }
            return !this.closed.get();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
