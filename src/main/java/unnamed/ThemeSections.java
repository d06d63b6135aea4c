package unnamed;

/** The keyboard part of the settings as ContentLambda shows it on its own. */
public final class ThemeSections {
    private ThemeSections() {
    }

    /** The keyboard settings rows: SettingsScreen's keyboard section. */
    public static void ThemeRow(ThemeState keyboard, ShortcutSettingsCallbacks actions, Composer caller, int changed) {
        SettingsScreen.keyboard(keyboard, actions, (UiComposer) caller);
    }
}
