/*
 * Adapts a renderer call to a two-argument function. The constructor captures the renderer and its
 * arguments, and invoke replays them with the Composer it is given, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionRunner2 implements Function2 {
    public final ActionRenderer renderer;
    public final ErrorHandler errorHandler;
    public final Modifier modifier;
    public final ColorPalette palette;
    public final boolean flag;
    public final long timeout;

    public ActionRunner2(ActionRenderer renderer, ErrorHandler errorHandler, Modifier modifier, ColorPalette palette, boolean flag, long timeout, int changed) {
        this.renderer = renderer;
        this.errorHandler = errorHandler;
        this.modifier = modifier;
        this.palette = palette;
        this.flag = flag;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast and dereferenced, so a null throws; the flags
        // passed on come from a fixed constant instead.
        int changed = CommonUtils.interleaveBits(196609);
        renderer.render(this.errorHandler, this.modifier, this.palette, this.flag, this.timeout, composer, changed);
        return Unit.INSTANCE;
    }
}
