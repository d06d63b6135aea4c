/*
 * Deferred composable call that, when invoked with a composer, renders ButtonRowContent with the
 * captured items, modifier, shape, colors and elevation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonRow implements Function2 {
    public final ButtonItems items;
    public final Modifier modifier;
    public final ModeDispatcher colors;
    public final Arrangement shape;
    public final float elevation;

    public ButtonRow(ButtonItems items, Modifier modifier, Arrangement shape, ModeDispatcher colors, float elevation, int flags) {
        this.items = items;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        ((Integer) changed).getClass();

        // The changed argument is only null-checked. The bits passed on always come from the
        // constant 57 run through ComposeUtils.interleaveBits, not from the caller.
        int compiled = ComposeUtils.interleaveBits(57);
        ButtonRowContent.render(this.items, this.modifier, this.shape, this.colors, this.elevation, composerObj, compiled);

        return Unit.INSTANCE;
    }
}
