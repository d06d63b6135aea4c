// Stand-in for ScopedRunner (outside code): a receiver that runs a wrapped suspend task in its own scope and gives back what the task gives.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class ScopedRunner {
    public Object runWith(Function2 task, Continuation continuation) {
        return task.invoke(this, continuation);
    }
}
