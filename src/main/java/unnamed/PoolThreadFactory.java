package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Daemon threads for a transfer guard's pools: kind 0 runs blocking work, 1 closes, 2 watches timeouts. */
public final class PoolThreadFactory implements ThreadFactory {
    public final byte kind;
    public final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = kind == 0 ? "transfer-io-" : kind == 1 ? "transfer-close-" : "transfer-timeout-";
        Thread thread = new Thread(runnable, name + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
