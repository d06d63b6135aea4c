/*
 * Bundles one state object per settings section with the shared SettingsState, so the settings
 * screen can be given a single value. Every field is final and set only by the constructor, so
 * changing any one section means building a new instance.
 */
package unnamed;

/** Everything the settings screen shows, one state per section, with the app state the screens share. */
public final class SettingsUiState {
    public final SettingsState settings;
    public final AppearanceUiState appearance;
    public final TerminalSettingsUiState terminal;
    public final ShortcutSettingsUiState shortcuts;
    public final ConnectionSettingsUiState connection;
    public final SecuritySettingsUiState security;
    public final BackupSettingsUiState backup;
    public final SnippetSettingsState snippets;
    public final TsnetSettingsUiState tsnet;
    public final UpdateStatus update;
    public final AboutInfo about;

    /**
     * Arguments are stored as given, with no null checks. The class declares no equals, so two
     * instances holding equal sections still compare unequal.
     */
    public SettingsUiState(SettingsState settings, AppearanceUiState appearance, TerminalSettingsUiState terminal, ShortcutSettingsUiState shortcuts, ConnectionSettingsUiState connection, SecuritySettingsUiState security, BackupSettingsUiState backup, SnippetSettingsState snippets, TsnetSettingsUiState tsnet, UpdateStatus update, AboutInfo about) {
        this.settings = settings;
        this.appearance = appearance;
        this.terminal = terminal;
        this.shortcuts = shortcuts;
        this.connection = connection;
        this.security = security;
        this.backup = backup;
        this.snippets = snippets;
        this.tsnet = tsnet;
        this.update = update;
        this.about = about;
    }
}
