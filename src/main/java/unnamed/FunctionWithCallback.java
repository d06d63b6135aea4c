/*
 * Deferred call that captures the arguments for TextBlock.DrawText and replays them when invoked
 * with a composer, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FunctionWithCallback implements Function2 {
    public final ModifierState metrics;
    public final String contentDesc;
    public final s62 actualModifier;
    public final long modeBits;
    public final int changed;

    public FunctionWithCallback(ModifierState terminalMetrics, String str, s62 modifier, long j, int i) {
        this.metrics = terminalMetrics;
        this.contentDesc = str;
        this.actualModifier = modifier;
        this.modeBits = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        r51 composer = (r51) arg0;
        // Only the first argument is used, as the composer. The stored changed value gets its
        // lowest bit set before going through CommonUtils.interleaveBits.
        TextBlock.DrawText(this.metrics, this.contentDesc, this.actualModifier, this.modeBits, composer, CommonUtils.interleaveBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
