/*
 * Holds every argument of one PinEntryField call, including its three flag words, so the composer
 * can run that same call again through invoke with unchanged inputs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of PinEntryKt.PinEntryField.
 */
public final class PinEntryFieldRestore implements Function2<Object, Object, Unit> {
    public final String hintText;
    public final String descriptionText;
    public final Function1 onPinEntered;
    public final s62 modifier;
    public final String statusText;
    public final boolean showStatus;
    public final boolean enabled;
    public final String actionLabel;
    public final Function0 onAction;
    public final boolean showActions;
    public final zd1 icon;
    public final Function0 onPinChanged;
    /**
     * A null pinLength is kept as null, which the field treats as having no fixed length: the
     * confirm key is shown and nothing submits by itself.
     */
    public final Integer pinLength;
    /**
     * Only changed gets bit 0 set on restart. changed1 and defaults are handed back exactly as the
     * caller passed them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public PinEntryFieldRestore(String hintText, String descriptionText, Function1 onPinEntered, s62 modifier, String statusText, boolean showStatus, boolean enabled, String actionLabel, Function0 onAction, boolean showActions, zd1 icon, Function0 onPinChanged, Integer pinLength, int changed, int changed1, int defaults) {
        this.hintText = hintText;
        this.descriptionText = descriptionText;
        this.onPinEntered = onPinEntered;
        this.modifier = modifier;
        this.statusText = statusText;
        this.showStatus = showStatus;
        this.enabled = enabled;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.showActions = showActions;
        this.icon = icon;
        this.onPinChanged = onPinChanged;
        this.pinLength = pinLength;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // The composer argument is cast to r51, the composer type PinEntryField takes. The
        // arguments follow PinEntryField's own order, with the three flag words last.
        PinEntryKt.PinEntryField(hintText, descriptionText, onPinEntered, modifier, statusText, showStatus, enabled, actionLabel, onAction, showActions, icon, onPinChanged, pinLength, (r51) composer, changed | 1, changed1, defaults);
        return Unit.INSTANCE;
    }
}
