package unnamed;

/** What the connection section shows: the connection defaults, the streaming cache limit (MiB) and the terminal type choice. */
public final class ConnectionSettingsUiState {
    public final ConnectionSettings settings;
    public final int streamingCacheLimitMebibytes;
    public final TerminalTypeOption terminalType;

    public ConnectionSettingsUiState(ConnectionSettings settings, int streamingCacheLimitMebibytes, TerminalTypeOption terminalType) {
        this.settings = settings;
        this.streamingCacheLimitMebibytes = streamingCacheLimitMebibytes;
        this.terminalType = terminalType;
    }
}
