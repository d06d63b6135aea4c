/*
 * Keeps every argument of one DigitCell call, so the composer can run that same call again when it
 * recomposes the cell.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of PinEntryKt.DigitCell.
 */
public final class DigitCellRestart implements Function2<Object, Object, Unit> {
    public final char digit;
    public final boolean enabled;
    public final s62 modifier;
    public final Function1 onPinChanged;
    /**
     * Holds the caller's flags unchanged; invoke only sets bit 0 on top of them, so 6 becomes 7,
     * and 7 stays 7.
     */
    public final int changed;

    public DigitCellRestart(char digit, boolean enabled, s62 modifier, Function1 onPinChanged, int changed) {
        this.digit = digit;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onPinChanged = onPinChanged;
        this.changed = changed;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // The second argument is ignored, and the composer passed in is the one the call runs
        // with.
        PinEntryKt.DigitCell(digit, enabled, modifier, onPinChanged, (r51) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
