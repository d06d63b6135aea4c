/*
 * Wraps a SettingsState as a two-argument composable callback. It draws the settings screen for
 * kind 0 or the settings sheet for any other kind into the given Composer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchAction implements Function2 {
    public final byte kind;
    public final SettingsState target;

    public DispatchAction(SettingsState target, int unused, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsState target = this.target;
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        switch (kind) {
            case 0:
                ComposeHelpers.settingsScreen(target, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            default:
                ComposeHelpers.settingsSheet(target, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
        }
    }
}
