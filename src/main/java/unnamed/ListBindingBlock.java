/*
 * Holds the arguments of one UiUtils.ListBinding call and replays that call on whatever composer
 * the block is invoked with, so a recomposition reuses the owner and callbacks captured at the
 * first call.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts UiUtils.ListBinding with its arguments when its scope is invalidated. */
public final class ListBindingBlock implements Function2 {
    public final LifecycleOwner owner;
    public final Function1 onEvent;
    public final Function0 onDispose;
    public final int changed;
    public final byte kind;

    public ListBindingBlock(LifecycleOwner owner, Function1 onEvent, Function0 onDispose, int changed, byte kind) {
        this.owner = owner;
        this.onEvent = onEvent;
        this.onDispose = onDispose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The captured flags go in with their lowest bit set (changed | 1) and then through
        // MathUtils.interleaveBits before reaching ListBinding.
        UiUtils.ListBinding(owner, onEvent, onDispose, (Composer) composer, MathUtils.interleaveBits(changed | 1));
        return Unit.INSTANCE;
    }
}
