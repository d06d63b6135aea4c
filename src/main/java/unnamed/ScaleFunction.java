/*
 * Function1 applied to a d33 layer: it measures how far state.i.h() falls short of state.d().c(),
 * turns that shortfall into a scale factor relative to the float in the low 32 bits of layer.w,
 * passes it to layer.k, then passes xg4.a(0.5f, 0f) to layer.p.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScaleFunction implements Function1 {
    /**
     * 0 selects base / (base + shortfall); every other value selects the inverse, (base +
     * shortfall) / base.
     */
    public final byte mode;
    public final al3 owner;

    public ScaleFunction(al3 owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override public final Object invoke(Object scope) {
        Unit unit = Unit.INSTANCE;
        float fallback = 1f;
        d33 layer = (d33)scope;
        switch (this.mode) {
            case 0: {
                z7 state = this.owner.c;
                float current = state.i.h();
                float target = state.d().c();
                float overshoot;
                // Shortfall is clamped at zero, so once current reaches target the factor falls
                // back to 1.
                if(current < target) {
                    overshoot = target - current;
                }
                else {
                    overshoot = 0f;
                }

                // With base 100 and shortfall 20 this gives 1 / 1.2, about 0.833; the other mode
                // gives 1.2.
                layer.k(overshoot > 0f
                        ? 1f / ((Float.intBitsToFloat((int) (layer.w & 0xFFFFFFFFL)) + overshoot)
                        / Float.intBitsToFloat((int) (layer.w & 0xFFFFFFFFL))) : fallback);
                layer.p(xg4.a(0.5f, 0f));
                return unit;
            }
            default: {
                z7 state = this.owner.c;
                float current = state.i.h();
                float target = state.d().c();
                float overshoot;
                if(current < target) {
                    overshoot = target - current;
                }
                else {
                    overshoot = 0f;
                }

                layer.k(overshoot > 0f
                        ? (Float.intBitsToFloat((int) (layer.w & 0xFFFFFFFFL)) + overshoot)
                        / Float.intBitsToFloat((int) (layer.w & 0xFFFFFFFFL)) : fallback);
                layer.p(xg4.a(0.5f, 0f));
                return unit;
            }
        }
    }
}
