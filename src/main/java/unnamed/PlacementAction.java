/*
 * Places one placeable. It reads the animated offset (zero without offsetState), lets n store it
 * when n.b() allows, combines it with the alignment offset computed from initialOffset and
 * pxBounds, adds delta per axis, and passes the result with animationSpec to m0. Positions are
 * packed longs with x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlacementAction extends Lambda implements Function1 {
    public final es0 $animationSpec;
    public final long $delta;
    public final long $initialOffset;
    public final ms0 $node;
    public final long $pxBounds;
    public final hm2 $this_Layout;
    public final tn4 $this_with$inlined;

    public PlacementAction(ms0 node, tn4 offsetState, long j, long j2, long j3, hm2 placeable, long j4, es0 animationSpec) {
        super(1);
        this.$node = node;
        this.$this_with$inlined = offsetState;
        this.$initialOffset = j2;
        this.$pxBounds = j3;
        this.$this_Layout = placeable;
        this.$delta = j4;
        this.$animationSpec = animationSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        gm2 placementScope = (gm2) obj;
        ms0 node = this.$node;
        sk3 n = node.z;
        long j = 0L;
        tn4 offsetState = this.$this_with$inlined;
        long packedValue = offsetState != null ? ((fi1) offsetState.getValue()).a : 0L;
        n.b();
        n.b();
        long current = fi1.c(packedValue, 0L);
        // n.i takes the current offset only when this call to n.b() returns true.
        if (n.b()) {
            n.i = current;
        }
        d7 alignment = node.D;
        if (alignment != null) {
            // The alignment offset is always computed left-to-right; with no alignment it stays 0.
            j = alignment.a(this.$initialOffset, this.$pxBounds, xo1.Ltr);
        }
        long packedValue2 = fi1.c(j, current);
        long delta = this.$delta;
        hm2 placeable = this.$this_Layout;
        placementScope.g(placeable);
        // Delta is added to each axis separately. For example, position (10,20) plus delta (3,-4)
        // packs (13,16); that value is then combined with placeable.j through fi1.c.
        placeable.m0(fi1.c((long) ((int) (packedValue2 >> 32) + (int) (delta >> 32)) << 32
                | (int) (packedValue2 & 0xffffffffL) + (int) (delta & 0xffffffffL) & 0xffffffffL, placeable.j), 0.0F, this.$animationSpec);
        return Unit.INSTANCE;
    }
}
