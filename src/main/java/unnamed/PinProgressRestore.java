/*
 * Holds the arguments of one PinProgressIndicator call so the composer can run it again with the
 * same digit count, paste callback and paste switch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of PinEntryKt.PinProgressIndicator.
 */
public final class PinProgressRestore implements Function2<Object, Object, Unit> {
    public final int count;
    public final int changed;
    public final Function0 onPaste;
    public final boolean pasteEnabled;

    public PinProgressRestore(int count, int changed, Function0 onPaste, boolean pasteEnabled) {
        this.count = count;
        this.changed = changed;
        this.onPaste = onPaste;
        this.pasteEnabled = pasteEnabled;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // The arguments follow PinProgressIndicator's parameter order (count, flags, onPaste,
        // composer, pasteEnabled), which differs from the field order.
        PinEntryKt.PinProgressIndicator(count, changed | 1, onPaste, (r51) composer, pasteEnabled);
        return Unit.INSTANCE;
    }
}
