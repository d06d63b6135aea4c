package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Replaces one number of the terminal settings, chosen by kind: 5 the font size of a
 * TerminalAppearance, anything else the scrollback length of a ThemeState.
 */
public final class IntSetting implements Function1 {
    public final byte kind;
    public final int value;

    public IntSetting(byte kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object current) {
        if (this.kind == 5) {
            return TerminalAppearance.copy((TerminalAppearance) current, null, this.value, null, null, 13);
        }
        return ThemeState.copy((ThemeState) current, this.value, false, false, false, null, null, false, 0.0F, 254);
    }
}
