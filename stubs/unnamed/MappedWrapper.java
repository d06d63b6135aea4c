// Stand-in for MappedWrapper (outside code): a wrapper around a suspend task that ScopedRunner.runWith runs; it hands the call on to the task.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MappedWrapper implements Function2 {
    public final Function2 task;

    public MappedWrapper(Function2 task) {
        this.task = task;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return this.task.invoke(receiver, continuation);
    }
}
