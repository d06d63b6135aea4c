// Bridge for the decompiled Kotlin state machines here, which call kotlinx.coroutines suspend functions with an
// explicit continuation (Kotlin source can't pass one): each member hands on to the library function.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendCalls {
    private SuspendCalls() {
    }

    public static Object join(Job job, Continuation continuation) {
        return job.join(continuation);
    }

    public static Object await(Deferred deferred, Continuation continuation) {
        return deferred.await(continuation);
    }

    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    public static Object lock(Mutex mutex, Object owner, Continuation continuation) {
        return mutex.lock(owner, continuation);
    }
}
