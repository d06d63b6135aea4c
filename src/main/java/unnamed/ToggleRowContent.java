package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a toggle row composable with the captured arguments; caseIndex selects which one.
 */
public final class ToggleRowContent implements Function2 {
    public final boolean checked;
    public final Function1 onChange;
    public final s62 modifier;
    public final boolean enabled;
    public final Object state;
    public final int changed;
    public final byte mask;
    public final byte caseIndex;

    /**
     * @param checked Current toggle state
     * @param onChange Callback for toggle changes
     * @param modifier UI modifications
     * @param enabled Interaction state
     * @param state State passed on to the composable
     * @param changed Change tracking flags
     * @param mask Flags passed on to the composable
     * @param caseIndex Selects the composable to invoke
     */
    public ToggleRowContent(boolean checked, Function1 onChange, s62 modifier, boolean enabled, Object state, int changed, int mask, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.checked = checked;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.changed = changed;
        // mask keeps only its low byte, so values outside -128..127 wrap, for example 256 becomes
        // 0.
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object state = this.state;
        switch (caseIndex) {
            case 0: {
                // Bit 1 is always set before interleaving, whatever changed held.
                int updatedFlags = CommonUtils.interleaveBits(changed | 1);
                // Case 0 needs state to be a ToggleState, the default a ToggleRowState; any other
                // type throws ClassCastException.
                ComposeUtils.ToggleSwitchRow(this.checked, this.onChange, this.modifier, this.enabled, (ToggleState) state, (r51) composer, updatedFlags, this.mask);
                break;
            }
            default: {
                int updatedFlags = CommonUtils.interleaveBits(changed | 1);
                ToggleRowComposables.ToggleRow(this.checked, this.onChange, this.modifier, this.enabled, (ToggleRowState) state, (r51) composer, updatedFlags, this.mask);
                break;
            }
        }
        return unit;
    }

}
