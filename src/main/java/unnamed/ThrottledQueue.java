package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;

/**
 * lock guards items, total and every state update.
 */
public final class ThrottledQueue {
    public final Object lock = new Object();
    public final ArrayList items = new ArrayList<>();
    public long total;

    /**
     * Zero means nothing was ever added, and stats reports it as null.
     */
    public volatile long lastAdded;
    public final StateValue state = HostEditorKt.stateOf(new QueueState(0, 0, true));
    public final ReadOnlyState stateView = Helpers.readOnly(state);

    public final PortForwardActivity stats() {
        PortForwardActivity l;

        synchronized (lock) {
            l = new PortForwardActivity(
                    items.size(),
                    total,
                    lastAdded > 0 ? lastAdded : null
            );
        }

        return l;
    }

    public final boolean offer(ChannelRelay re, Function0 h) {
        synchronized (lock) {
            // The predicate runs under the lock, so the check and the add are atomic.
            if (((Boolean) h.invoke()).booleanValue()) {
                items.add(re);
                // Counts every accepted item; remove never lowers it.
                total++;
                lastAdded = System.currentTimeMillis();
                state.updateState(null, QueueState.copy((QueueState) state.getValue(), items.size(), 0, 5));
                return true;
            }
        }
        return false;
    }

    public final ReleaseHandle acquire() {
        synchronized (lock) {
            state.updateState(null, QueueState.copy((QueueState) state.getValue(), 0, ((QueueState) state.getValue()).holds + 1, 3));
        }

        AtomicBoolean released = new AtomicBoolean(false);
        // Each call creates its own released flag.
        return new ReleaseHandle(released, this, (byte) 2);
    }

    public final void remove(ChannelRelay re) {
        synchronized (lock) {
            items.remove(re);
            state.updateState(null, QueueState.copy((QueueState) state.getValue(), items.size(), 0, 5));
        }
    }

    public final List snapshot() {
        synchronized (lock) {
            return CollectionUtils.toList(items);
        }
    }

    public final void reset() {
        synchronized (lock) {
            // Zeroes both counts in the state but leaves items untouched.
            state.updateState(null, QueueState.copy((QueueState) state.getValue(), 0, 0, 6));
        }
    }
}
