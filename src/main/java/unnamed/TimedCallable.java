/*
 * Adapts a Kotlin Function0 to Callable so an executor can run it; call returns whatever the block
 * returns, and kind is not read.
 */
package unnamed;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;

/** Runs a guard's blocking block on its pool. */
public final class TimedCallable implements Callable {
    public final Function0 block;
    public final byte kind;

    public TimedCallable(Function0 block, byte kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return block.invoke();
    }
}
