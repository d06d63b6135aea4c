package unnamed;

/** What the terminal section shows: the appearance and the behaviour settings. */
public final class TerminalSettingsUiState {
    public final TerminalAppearance appearance;
    public final ThemeState behaviour;

    public TerminalSettingsUiState(TerminalAppearance appearance, ThemeState behaviour) {
        this.appearance = appearance;
        this.behaviour = behaviour;
    }
}
