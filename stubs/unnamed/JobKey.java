// Stand-in for JobKey (outside code): kotlinx.coroutines' Job under a renamed name, as the code holds, keys and cancels it.
package unnamed;

import kotlinx.coroutines.Job;

public interface JobKey extends Job {
}
