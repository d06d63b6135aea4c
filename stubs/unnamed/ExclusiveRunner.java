// Stand-in for ExclusiveRunner (outside code): a library runner that runs one exclusive task at a time, to completion.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public class ExclusiveRunner {
    public final byte kind;

    public ExclusiveRunner(byte kind) {
        this.kind = kind;
    }

    /** Runs the task's block to its end (blocking) with the runner as receiver, one task at a time, and hands back its handle. */
    @SuppressWarnings("unchecked")
    public static Object run(ExclusiveTask task) {
        synchronized (task.runner) {
            Object result;
            try {
                result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> task.block.invoke(task.runner, continuation));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                result = null;
            }
            return new TaskHandle(result);
        }
    }
}
