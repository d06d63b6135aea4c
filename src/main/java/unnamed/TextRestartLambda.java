/*
 * Holds every argument of one TextBlock.Text call so the composer can call it again later with the
 * same values; invoking it composes that call anew.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of TextBlock.Text.
 */
public final class TextRestartLambda implements Function2<Object, Object, Unit> {
    public final VectorImageAsset imageAsset;
    public final String contentDescription;
    public final UiModifier modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public TextRestartLambda(VectorImageAsset imageAsset, String contentDescription, UiModifier modifier, long color, int changed, int defaults) {
        this.imageAsset = imageAsset;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // changed | 1 sets bit 0 and keeps the caller's other bits, e.g. changed 6 becomes 7;
        // defaults passes through as given, and the second argument is not read.
        TextBlock.Text(imageAsset, contentDescription, modifier, color, (GroupComposer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
