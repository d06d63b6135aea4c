/*
 * Keeps the arguments of one call to ComposeUtilsKt.SubtitleText so that the composer can run that
 * call again later; invoke passes every stored value back unchanged, except that the changed flags
 * gain bit 0 and the composer comes from the restart itself.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of ComposeUtilsKt.SubtitleText (the switch row).
 */
public final class SwitchRowRestart implements Function2<Object, Object, Unit> {
    public final String title;
    public final boolean checked;
    public final Function1<Object, Object> onCheckedChange;
    public final UiModifier modifier;
    public final String subtitle;
    public final boolean enabled;
    /**
     * Bitmasks from the original call; only changed is altered on restart, while defaults is
     * passed on as given.
     */
    public final int changed;
    public final int defaults;

    public SwitchRowRestart(String title, boolean checked, Function1<Object, Object> onCheckedChange, UiModifier modifier, String subtitle, boolean enabled, int changed, int defaults) {
        this.title = title;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // The first argument must be a UiComposer or the cast throws; an OR keeps other bits, so
        // changed 6 becomes 7, and 7 stays 7.
        ComposeUtilsKt.SubtitleText(title, checked, onCheckedChange, modifier, subtitle, enabled, (UiComposer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
