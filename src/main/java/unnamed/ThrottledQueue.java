/*
 * Keeps a list of TunnelChannel entries under one lock, counts accepted offers, records the last
 * activity time, and publishes queue changes to a state flow that observers read through
 * stateView. offer admits an entry only if its guard returns true inside the lock, and stats reads
 * size, total and last time together under that same lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ThrottledQueue {
    public final Object lock = new Object();
    public final ArrayList<TunnelChannel> items = new ArrayList<>();
    /**
     * Counts every accepted offer; remove does not lower it.
     */
    public long total;

    /**
     * Volatile so touch can update it without taking the lock; zero means nothing has been
     * recorded yet, which stats reports as null.
     */
    public volatile long lastAdded;
    public final MutableStateFlow<QueueState> state = StateFlowKt.MutableStateFlow(new QueueState(0, 0, true));
    public final StateFlow<QueueState> stateView = FlowKt.asStateFlow(state);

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

    /**
     * Records traffic on a relay as the last activity.
     */
    public final void touch() {
        lastAdded = System.currentTimeMillis();
    }

    public final boolean offer(TunnelChannel re, Function0 h) {
        synchronized (lock) {
            // The guard runs while the lock is held, so its check and the add are atomic with
            // respect to the other locked methods.
            if (((Boolean) h.invoke()).booleanValue()) {
                items.add(re);
                total++;
                lastAdded = System.currentTimeMillis();
                state.setValue(QueueState.copy(state.getValue(), items.size(), 0, 5));
                return true;
            }
        }
        return false;
    }

    public final ReleaseHandle acquire() {
        synchronized (lock) {
            state.setValue(QueueState.copy(state.getValue(), 0, state.getValue().holds + 1, 3));
        }

        // Each handle gets its own released flag, starting false.
        AtomicBoolean released = new AtomicBoolean(false);
        return new ReleaseHandle(released, this, (byte) 2);
    }

    public final void remove(TunnelChannel re) {
        synchronized (lock) {
            items.remove(re);
            state.setValue(QueueState.copy(state.getValue(), items.size(), 0, 5));
        }
    }

    public final List<TunnelChannel> snapshot() {
        synchronized (lock) {
            return CollectionUtils.toList(items);
        }
    }

    public final void reset() {
        synchronized (lock) {
            state.setValue(QueueState.copy(state.getValue(), 0, 0, 6));
        }
    }
}
