/*
 * Keeps the arguments of one ComposeUtilsKt.SettingRow call so that invoking it with a composer
 * repeats that call, with the same icon, title, subtitle, click action, modifier and selection;
 * the second argument of invoke is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of ComposeUtilsKt.SettingRow.
 */
public final class SettingRowRestart implements Function2<Object, Object, Unit> {
    public final IconRef icon;
    public final String title;
    public final String subtitle;
    public final Function0<Object> onClick;
    public final UiModifier modifier;
    public final boolean selected;
    /**
     * The caller's change flags; invoke passes them with 1 ORed in, so 6 becomes 7 and 7 stays 7,
     * while defaults goes through as stored.
     */
    public final int changed;
    public final int defaults;

    public SettingRowRestart(IconRef icon, String title, String subtitle, Function0<Object> onClick, UiModifier modifier, boolean selected, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        ComposeUtilsKt.SettingRow(icon, title, subtitle, onClick, modifier, selected, (UiComposer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
