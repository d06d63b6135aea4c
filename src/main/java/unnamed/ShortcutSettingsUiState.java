package unnamed;

/** What the shortcuts and keyboard section shows: the shortcut bar and the key settings. */
public final class ShortcutSettingsUiState {
    public final FontState shortcuts;
    public final ThemeState keyboard;

    public ShortcutSettingsUiState(FontState shortcuts, ThemeState keyboard) {
        this.shortcuts = shortcuts;
        this.keyboard = keyboard;
    }
}
