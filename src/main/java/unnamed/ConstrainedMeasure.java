/*
 * Measures a child block and lays it out at its own size. During an intermediate pass, the
 * measurer predicate is applied to the scope's current state value and can force a zero size
 * instead.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConstrainedMeasure extends ByteTag implements Function3 {
    public final Function1 measurer;
    public final StateHolder scope;

    public ConstrainedMeasure(Function1 actionCallback2, StateHolder stateHolder) {
        super(3);
        this.measurer = actionCallback2;
        this.scope = stateHolder;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DensityProvider3 densityProvider3 = (DensityProvider3) obj;
        // The block is measured by k32.e with the constraint value held in ja0.a. Whatever size is
        // reported, that block is the one placed.
        MeasuredBlock block = ((k32) obj2).e(((ja0) obj3).a);
        // Width in the high 32 bits, height in the low 32 bits.
        long j;
        // If the pass is intermediate and the predicate returns false, j stays 0, so layout
        // receives width 0 and height 0. The block is still placed.
        if (densityProvider3.isIntermediate()) {
            Object value = this.scope.state.getValue();
            if (!((Boolean) this.measurer.invoke(value)).booleanValue()) {
                j = 0L;
            } else {
                j = ((long) block.width << 32) | (block.height & 4294967295L);
            }
        } else {
            j = ((long) block.width << 32) | (block.height & 4294967295L);
        }
        // Unpacking a block of width 100 and height 40: j >> 32 gives 100, and the low 32 bits
        // give 40.
        return densityProvider3.layout((int) (j >> 32), (int) (j & 4294967295L), mr0.f, new PlaceBlock(block, (byte) 0));
    }
}
