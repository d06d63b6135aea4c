// Stand-in for DetachCallback (outside code): kotlinx.coroutines' job under a second renamed name, here a job tied to a
// view: when the view leaves its window the job is cancelled.
package unnamed;

import java.util.concurrent.CancellationException;

public interface DetachCallback extends JobKey {
    default void onDetached() {
        cancel((CancellationException) null);
    }
}
