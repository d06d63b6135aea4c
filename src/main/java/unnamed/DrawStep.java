/*
 * Function2 that captures its drawing arguments at construction and, on each invoke, passes them
 * with the composer to renderer.a, together with a fixed flag value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DrawStep implements Function2 {

    public final s62 modifier;
    public final float offsetX;
    public final float offsetY;
    public final hv renderer;
    public final long timestamp;
    public final d43 placeable;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r51 composer = (r51) composerArg;
        ((Integer)changedArg).getClass();
        int flags = wd0.J(196609);
        this.renderer.a(this.modifier, this.offsetX, this.offsetY, this.placeable, this.timestamp, composer, flags);
        return Unit.INSTANCE;
    }

    public DrawStep(hv renderer, s62 modifier, float offsetX, float offsetY, d43 placeable, long timestamp, int changed) {
        super();
        this.renderer = renderer;
        this.modifier = modifier;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.placeable = placeable;
        this.timestamp = timestamp;
    }
}
