/*
 * A composable body that captures layout, shape, style and color inputs when it is built. On each
 * call it either emits a channel UI built through ChannelFactory or skips its group. The flow
 * modifier is first extended with scale parameters taken from the captured scope's min and max
 * values and the reverse flag. It returns Unit.INSTANCE in every case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {
    public final LayoutScope scope;
    public final ModifierChain flow;
    public final boolean reverse;
    public final ShapeProvider shape;
    public final LazyValue percent;
    public final ComposeContext direction;
    public final TextStyleSpec style;
    public final long start;
    public final float heightPercent;
    public final TrackedLambda color;

    public ComposeLambda3(LayoutScope layoutScope, ModifierChain modifier, boolean z, ShapeProvider shapeProvider, LazyValue lazyValue, ComposeContext composeContext, TextStyleSpec textStyleSpec, long j, float f, TrackedLambda trackedLambda) {
        this.scope = layoutScope;
        this.flow = modifier;
        this.reverse = z;
        this.shape = shapeProvider;
        this.percent = lazyValue;
        this.direction = composeContext;
        this.style = textStyleSpec;
        this.start = j;
        this.heightPercent = f;
        this.color = trackedLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // The second argument packs change flags. Bit 0 and whether the low two bits differ from 2
        // decide whether to run. For example, flags 3 gives arguments 1 and true, while flags 2
        // gives 0 and false.
        boolean shouldExecute = composer.shouldExecute(intValue & 1, (intValue & 3) != 2);
        if (shouldExecute) {
            // ScaleParams is rebuilt on every executing call, so any change to scope.minValue or
            // scope.maxValue shows up on the next recomposition.
            ScaleParams params = new ScaleParams(this.reverse, this.scope.minValue, this.scope.maxValue, (byte) 2);
            ModifierChain modifier = ButtonHelpers.modifierWith(this.flow, params);
            i = 384;
            ChannelFactory.create(modifier, this.shape, this.percent, this.direction, this.style, this.start, this.heightPercent, this.color, composer, i);
        } else {
            // When not executing, the composer must still skip past this group so that its group
            // structure stays balanced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
