// Stand-in for SupervisorJob (outside code): a kotlinx.coroutines supervisor job, as a coroutine context element.
package unnamed;

public final class SupervisorJob {
    private SupervisorJob() {
    }

    public static final kotlinx.coroutines.CompletableJob INSTANCE = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
}
