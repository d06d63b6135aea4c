package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Hands the terminal appearance to the open terminals: palette holds the colours resolved from the
 * last appearance applied, and the terminals draw with it.
 */
public final class TerminalSettingsSink {
    public final MutableStateFlow palette;

    public TerminalSettingsSink(TerminalAppearance appearance) {
        this.palette = FlowFactory.create(appearance.resolvePalette());
    }

    public final void apply(TerminalAppearance appearance) {
        this.palette.setValue(appearance.resolvePalette());
    }
}
