package unnamed;

/** What the backup settings show: the app settings, the WebDAV target (null when none) and the backup's progress. */
public final class BackupSettingsUiState {
    public final Object settings;
    public final KeyringState webDav;
    public final VaultEntriesState status;

    public BackupSettingsUiState(Object settings, KeyringState webDav, VaultEntriesState status) {
        this.settings = settings;
        this.webDav = webDav;
        this.status = status;
    }
}
