/*
 * Lays out the PIN pad's bottom row in order: clear, the 0 digit, then delete. Both side keys use
 * colors.G and are enabled only when enabled and canDelete are both true. The 0 key follows
 * enabled alone and hands its digit to onDigit. Each side key draws its text through its own
 * KeyLabel, built from the same label also passed as the button's label argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content of PinEntryKt.PinActionRow: the clear key, the 0 key and the delete key. Clear and
 * delete work only while there is a digit to remove.
 */
public final class PinActionRowContent implements Function3<Object, Object, Object, Unit> {
    public final boolean enabled;
    public final Function1 onDigit;
    public final boolean canDelete;
    public final o40 colors;
    public final Function0 onDelete;
    public final String deleteLabel;
    public final Function0 onClear;
    public final String clearLabel;

    public PinActionRowContent(boolean enabled, Function1 onDigit, boolean canDelete, o40 colors, Function0 onDelete, String deleteLabel, Function0 onClear, String clearLabel) {
        this.enabled = enabled;
        this.onDigit = onDigit;
        this.canDelete = canDelete;
        this.colors = colors;
        this.onDelete = onDelete;
        this.deleteLabel = deleteLabel;
        this.onClear = onClear;
        this.clearLabel = clearLabel;
    }

    @Override
    public Unit invoke(Object scope, Object composerObj, Object changed) {
        r51 composer = (r51) composerObj;
        // Clear and delete share one enabled condition, so with nothing to delete both are off
        // even while the pad is enabled.
        PinEntryKt.PinKeyButton(w10.z(p62.a, "pin_clear"), enabled && canDelete, colors.G, onClear, clearLabel, null, null,
                nn.W(-1438479456, new KeyLabel(clearLabel), composer), composer, 0, 96);
        PinEntryKt.DigitCell('0', enabled, p62.a, onDigit, composer, 0);
        PinEntryKt.PinKeyButton(w10.z(p62.a, "pin_delete"), enabled && canDelete, colors.G, onDelete, deleteLabel, null, null,
                nn.W(-1438479457, new KeyLabel(deleteLabel), composer), composer, 0, 96);
        return Unit.INSTANCE;
    }

    /** A key's text. */
    static final class KeyLabel implements Function2<Object, Object, Unit> {
        final String label;

        KeyLabel(String label) {
            this.label = label;
        }

        @Override
        public Unit invoke(Object composer, Object changed) {
            TextField2.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
    }
}
