package unnamed;

import java.util.Locale;

/** The failures the app writes to its log, each under a stable dotted key. */
public enum AnalyticsEvent {
    BIOMETRIC_UNLOCK_FAILED,
    BIOMETRIC_UNLOCK_KEY_INVALIDATED,
    CRASH_REPORT_FAILED,
    EDITOR_DRAFT_STORE_FAILED,
    MOSH_COMPANION_SSH_DISCONNECTED,
    SESSION_TEARDOWN_FAILED,
    SSH_KEEPALIVE_FAILED,
    TRANSFER_REMOTE_TEMP_CLEANUP_FAILED,
    TSNET_FAILED,
    TSNET_LOCAL_CLIENT_FAILED,
    TSNET_LOGOUT_FAILED,
    TSNET_LOOPBACK_FAILED,
    TSNET_SERVER_START_FAILED,
    TSNET_SNAPSHOT_FAILED;

    /** The key written to the log, e.g. "tsnet.logout.failed". */
    public final String key() {
        return name().toLowerCase(Locale.ROOT).replace('_', '.');
    }
}
