// Stand-in for ExclusiveTask (outside code): a library task that runs a suspending block under a runner, with an access mode and options.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class ExclusiveTask {
    public final ExclusiveRunner runner;
    public final AccessMode mode;
    public final RunOptions options;
    public final Function2 block;
    public final Continuation completion;
    public final byte kind;

    public ExclusiveTask(ExclusiveRunner runner, AccessMode mode, RunOptions options, Function2 block, Continuation completion, byte kind) {
        this.runner = runner;
        this.mode = mode;
        this.options = options;
        this.block = block;
        this.completion = completion;
        this.kind = kind;
    }
}
