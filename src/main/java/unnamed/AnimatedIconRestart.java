/*
 * Keeps the state, content and flags of one AnimatedIcon call and replays them with the composer
 * it is handed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts UiUtils.AnimatedIcon with its arguments when its scope is invalidated. */
public final class AnimatedIconRestart implements Function2 {
    public final AnimatedIconState state;
    public final ComposableBlock content;
    public final int changed;
    public final byte kind;

    public AnimatedIconRestart(AnimatedIconState state, ComposableBlock content, int changed, byte kind) {
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The flags get bit 0 set and then go through MathUtils.interleaveBits; the force argument
        // is not read.
        UiUtils.AnimatedIcon(state, content, (Composer) composer, MathUtils.interleaveBits(changed | 1));
        return Unit.INSTANCE;
    }
}
