package unnamed;

/** The terminal behaviour part of the settings as ContentLambda shows it on its own. */
public final class TerminalSections {
    private TerminalSections() {
    }

    /** The terminal behaviour rows: SettingsScreen's terminal section. */
    public static void TerminalSection(ThemeState behaviour, TerminalSettingsCallbacks actions, Composer caller, int changed) {
        SettingsScreen.terminal(behaviour, actions, (UiComposer) caller);
    }
}
