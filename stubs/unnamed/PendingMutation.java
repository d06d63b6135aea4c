// Stand-in for Compose foundation's MutatorMutex.Mutator (outside code): a running mutation's priority and the job to cancel when it is replaced.
package unnamed;

import androidx.compose.foundation.MutatePriority;
import kotlinx.coroutines.Job;

public final class PendingMutation {
    public final MutatePriority priority;
    public final Job job;

    public PendingMutation(MutatePriority priority, Job job) {
        this.priority = priority;
        this.job = job;
    }
}
