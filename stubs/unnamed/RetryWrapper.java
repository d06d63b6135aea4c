// Stand-in for RetryWrapper (outside code): a wrapper around a suspend task that ScopedRunner.runWith runs; it hands the call on to the task.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RetryWrapper implements Function2 {
    public final Function2 task;

    public RetryWrapper(Function2 task) {
        this.task = task;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return this.task.invoke(receiver, continuation);
    }
}
