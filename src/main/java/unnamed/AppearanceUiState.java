package unnamed;

/** What the appearance section shows: the app language, the theme settings and whether dynamic colour is offered. */
public final class AppearanceUiState {
    public final AppLanguage language;
    public final ThemeSettings settings;
    public final boolean dynamicColorSupported;

    public AppearanceUiState(AppLanguage language, ThemeSettings settings, boolean dynamicColorSupported) {
        this.language = language;
        this.settings = settings;
        this.dynamicColorSupported = dynamicColorSupported;
    }
}
