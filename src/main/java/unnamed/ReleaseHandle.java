package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A connection being set up on a forward's pool; release ends the hold once, later calls do
 * nothing.
 */
public final class ReleaseHandle {
    public final AtomicBoolean released;
    public final ThrottledQueue queue;
    public final byte kind;

    public ReleaseHandle(AtomicBoolean released, ThrottledQueue queue, byte kind) {
        this.released = released;
        this.queue = queue;
        this.kind = kind;
    }

    public final void release() {
        if (!released.compareAndSet(false, true)) {
            return;
        }
        synchronized (queue.lock) {
            QueueState state = queue.state.getValue();
            queue.state.setValue(QueueState.copy(state, 0, state.holds - 1, 3));
        }
    }
}
