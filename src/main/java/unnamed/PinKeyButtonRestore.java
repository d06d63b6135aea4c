/*
 * Holds every argument of one PinKeyButton call so the composer can run that call again through
 * invoke with the same inputs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of PinEntryKt.PinKeyButton.
 */
public final class PinKeyButtonRestore implements Function2<Object, Object, Unit> {
    public final s62 modifier;
    public final boolean enabled;
    /**
     * The color is kept as the raw long the composable takes and is passed back unchanged.
     */
    public final long color;
    public final Function0 onClick;
    public final String onClickLabel;
    public final Function0 onLongClick;
    public final String onLongClickLabel;
    public final o60 content;
    /**
     * On restart only changed gets bit 0 set. defaults is passed back as given.
     */
    public final int changed;
    public final int defaults;

    public PinKeyButtonRestore(s62 modifier, boolean enabled, long color, Function0 onClick, String onClickLabel, Function0 onLongClick, String onLongClickLabel, o60 content, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.onClickLabel = onClickLabel;
        this.onLongClick = onLongClick;
        this.onLongClickLabel = onLongClickLabel;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        PinEntryKt.PinKeyButton(modifier, enabled, color, onClick, onClickLabel, onLongClick, onLongClickLabel, content, (r51) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
