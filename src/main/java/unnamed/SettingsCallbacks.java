/*
 * Groups ten callback objects, one per settings area, into one value whose equals, hashCode and
 * toString cover all ten fields in declaration order, in the manner of a Kotlin data class.
 */
package unnamed;

public final class SettingsCallbacks {
    public final AppearanceActions appearance;
    public final TerminalSettingsCallbacks terminal;
    public final ShortcutSettingsCallbacks shortcuts;
    public final ConnectionSettingsActions connection;
    public final SecuritySettingsActions security;
    public final VaultActions backup;
    public final SnippetSettingsCallbacks snippets;
    public final TsnetActions tsnet;
    public final UpdateSettingsActions update;
    public final AboutActions about;

    /**
     * Stores each argument in the field at the same position; equals and hashCode call methods on
     * every field, so none of the arguments may be null for those to work.
     */
    public SettingsCallbacks(AppearanceActions themeActions, TerminalSettingsCallbacks terminalSettingsCallbacks, ShortcutSettingsCallbacks shortcutsTabActions, ConnectionSettingsActions connectionActions, SecuritySettingsActions authLockActions, VaultActions vaultActions, SnippetSettingsCallbacks snippetSettingsCallbacks, TsnetActions tsnetActions, UpdateSettingsActions updateActions, AboutActions permsEtcTabActions) {
        this.appearance = themeActions;
        this.terminal = terminalSettingsCallbacks;
        this.shortcuts = shortcutsTabActions;
        this.connection = connectionActions;
        this.security = authLockActions;
        this.backup = vaultActions;
        this.snippets = snippetSettingsCallbacks;
        this.tsnet = tsnetActions;
        this.update = updateActions;
        this.about = permsEtcTabActions;
    }

    /**
     * Equal only to another SettingsCallbacks whose ten fields are each equal by their own equals;
     * null or any other type gives false, and the comparison stops at the first differing field.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsCallbacks)) {
            return false;
        }
        SettingsCallbacks settingsCallbacks = (SettingsCallbacks) obj;
        if (!this.appearance.equals(settingsCallbacks.appearance) || !this.terminal.equals(settingsCallbacks.terminal) || !this.shortcuts.equals(settingsCallbacks.shortcuts) || !this.connection.equals(settingsCallbacks.connection) || !this.security.equals(settingsCallbacks.security) || !this.backup.equals(settingsCallbacks.backup) || !this.snippets.equals(settingsCallbacks.snippets) || !this.tsnet.equals(settingsCallbacks.tsnet) || !this.update.equals(settingsCallbacks.update) || !this.about.equals(settingsCallbacks.about)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the field hashes as h = appearance, then h = h * 31 + next field, from terminal
     * through about, with int overflow wrapping; equal objects get equal hashes because equals
     * compares the same fields.
     */
    @Override
    public final int hashCode() {
        return this.about.hashCode() + ((this.update.hashCode() + ((this.tsnet.hashCode() + ((this.snippets.hashCode() + ((this.backup.hashCode() + ((this.security.hashCode() + ((this.connection.hashCode() + ((this.shortcuts.hashCode() + ((this.terminal.hashCode() + (this.appearance.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Prints every field as name=value through string concatenation, so a null field would show as
     * null.
     */
    @Override
    public final String toString() {
        return "SettingsCallbacks(appearance=" + this.appearance + ", terminal=" + this.terminal + ", shortcuts=" + this.shortcuts + ", connection=" + this.connection + ", security=" + this.security + ", backup=" + this.backup + ", snippets=" + this.snippets + ", tsnet=" + this.tsnet + ", update=" + this.update + ", about=" + this.about + ")";
    }
}
