package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The connection section's actions: keep-alive interval, its background multiplier, connect
 * timeout, the terminal type sent to the server and the streaming cache limit in MiB.
 */
public final class ConnectionSettingsActions {
    public final Function1 onSetKeepaliveSeconds;
    public final Function1 onSetBackgroundKeepaliveMultiplier;
    public final Function1 onSetTimeoutSeconds;
    public final Function1 onSetTerminalType;
    public final Function1 onSetStreamingCacheLimit;

    public ConnectionSettingsActions(Function1 onSetKeepaliveSeconds, Function1 onSetBackgroundKeepaliveMultiplier,
            Function1 onSetTimeoutSeconds, Function1 onSetTerminalType, Function1 onSetStreamingCacheLimit) {
        this.onSetKeepaliveSeconds = onSetKeepaliveSeconds;
        this.onSetBackgroundKeepaliveMultiplier = onSetBackgroundKeepaliveMultiplier;
        this.onSetTimeoutSeconds = onSetTimeoutSeconds;
        this.onSetTerminalType = onSetTerminalType;
        this.onSetStreamingCacheLimit = onSetStreamingCacheLimit;
    }
}
