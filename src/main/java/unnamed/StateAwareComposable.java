/*
 * Modifier factory run during composition with a modifier, a composer and an int. Inside one
 * composer group, it reuses or creates an interaction handler stored in the composer's slot. It
 * then returns BaseModifier.INSTANCE with indication for the shape, chained with a
 * PressableElement that carries the same handler, the animated flag, the colors and the callback.
 * The result is built from BaseModifier.INSTANCE, not from the modifier argument.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class StateAwareComposable implements Function3 {

    public final IndicationStyle shape;

    public final boolean animated;

    public final ColorSpec colors;

    public final Function0 callback;

    public StateAwareComposable(IndicationStyle shape, boolean animated, ColorSpec colors, Function0 callback) {
        this.shape = shape;
        this.animated = animated;
        this.colors = colors;
        this.callback = callback;
    }
 
    @Override
    public final Object invoke(final Object t1, final Object t2, final Object t3) {
        MagnifierFactory m = (MagnifierFactory) t1;
        ComposerHandle c = (ComposerHandle) t2;
        ((Number)t3).intValue();
        // Must be paired with the endGroup call below, or the composer's group structure is left
        // unbalanced.
        c.startGroup(-1525724089);
        // The interaction handler is created once and kept in the composer's slot
        Object slot = c.readSlot();
        // The empty sentinel marks the first composition; later compositions read back the same
        // handler.
        if (slot == ComposeStatics.empty) {
            slot = new ErrorHandler();
            c.writeSlot(slot);
        }

        ErrorHandler interactionsHandler = (ErrorHandler) slot;
        m = IndicationSupport.indication(BaseModifier.INSTANCE, interactionsHandler, this.shape);
        final boolean animated = this.animated;
        // The indication and the pressable element share one handler, so press interactions drive
        // the indication.
        m = m.then(new PressableElement(interactionsHandler, null, false, animated, null, this.colors, this.callback));
        c.endGroup(false);
        return m;
    }

}
