/*
 * Holds the arguments of one ProgressIndicator call so that invoke can replay it with the same
 * modifier, colors, content and masks, taking only the composer at call time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of ComposeUtilsKt.ProgressIndicator (the badge).
 */
public final class BadgeRestart implements Function2<Object, Object, Unit> {
    public final UiModifier modifier;
    public final long background;
    public final long foreground;
    public final ComposableBlock content;
    /**
     * The masks are stored as given, and invoke ORs 1 into a copy, so every replay starts from the
     * same values.
     */
    public final int changed;
    public final int defaults;

    public BadgeRestart(UiModifier modifier, long background, long foreground, ComposableBlock content, int changed, int defaults) {
        this.modifier = modifier;
        this.background = background;
        this.foreground = foreground;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // A composer that is not a UiComposer fails this cast with ClassCastException.
        ComposeUtilsKt.ProgressIndicator(modifier, background, foreground, content, (UiComposer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
