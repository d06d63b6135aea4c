/*
 * Keeps at most one active mutation and lets a new one replace it only if its priority is not
 * lower.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class MutationQueue {
    public final AtomicReference mutation = new AtomicReference<>(null);
    public final Mutex pending = MutexKt.Mutex(false);

    public final void enqueue(PendingMutation mutation) {
        while (true) {
            AtomicReference ref = this.mutation;
            PendingMutation previous = (PendingMutation) ref.get();
            // A lower priority is rejected by throwing. An equal priority counts as not lower, so
            // the newer mutation wins.
            if (previous != null && mutation.priority.compareTo(previous.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            // The CAS is retried while the slot still holds previous. Once the slot changes, the
            // outer loop rereads it and redoes the priority check. Only the winning call cancels
            // the job it replaced.
            do {
                if (ref.compareAndSet(previous, mutation)) {
                    if (previous != null) {
                        previous.job.cancel(new CancellationException2("Mutation interrupted", (byte) 0));
                    }
                    return;
                }
            } while (ref.get() == previous);
        }
    }
}
