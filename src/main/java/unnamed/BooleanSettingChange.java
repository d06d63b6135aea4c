package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Replaces one switch of the terminal behaviour settings, chosen by kind: 2 keep screen on, 3
 * Ctrl+Enter sends a line feed, 4 URL detection, anything else bold as bright.
 */
public final class BooleanSettingChange implements Function1 {
    public final byte kind;
    public final boolean value;

    public BooleanSettingChange(byte kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object current) {
        ThemeState state = (ThemeState) current;
        boolean v = this.value;
        switch (this.kind) {
            case 2:
                return ThemeState.copy(state, 0, false, false, v, null, null, false, 0.0F, 247);
            case 3:
                return ThemeState.copy(state, 0, false, false, false, null, null, v, 0.0F, 191);
            case 4:
                return ThemeState.copy(state, 0, false, v, false, null, null, false, 0.0F, 251);
            default:
                return ThemeState.copy(state, 0, v, false, false, null, null, false, 0.0F, 253);
        }
    }
}
