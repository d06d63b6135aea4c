/*
 * Re-runs PinEntryKt.PinActionRow with the arguments of its earlier call, which these fields keep
 * so the row can be composed again without its caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of PinEntryKt.PinActionRow.
 */
public final class PinActionRowRestore implements Function2<Object, Object, Unit> {
    public final boolean enabled;
    public final boolean canDelete;
    public final Function1 onDigit;
    public final Function0 onDelete;
    public final Function0 onClear;
    public final int changed;

    public PinActionRowRestore(boolean enabled, boolean canDelete, Function1 onDigit, Function0 onDelete, Function0 onClear, int changed) {
        this.enabled = enabled;
        this.canDelete = canDelete;
        this.onDigit = onDigit;
        this.onDelete = onDelete;
        this.onClear = onClear;
        this.changed = changed;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // Or-ing 1 keeps the caller's other bits: changed 6 becomes 7, and a value that is already
        // odd stays the same. The second argument is ignored.
        PinEntryKt.PinActionRow(enabled, canDelete, onDigit, onDelete, onClear, (r51) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
