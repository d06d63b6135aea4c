package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The app-wide connection defaults: keepalive interval (0 is off), how many times longer the
 * keepalive waits in the background, the connect timeout and the terminal type. Host profiles may
 * override each of them (HostConnectionOverrides).
 */
public final class ConnectionSettings {
    public static final List<Integer> keepAliveOptions = Collections.unmodifiableList(Arrays.asList(0, 15, 30, 60, 120, 300));
    public static final List<Integer> bgKeepAliveOptions = Collections.unmodifiableList(Arrays.asList(1, 2, 4, 8, 16));
    public static final List<Integer> timeoutOptions = Collections.unmodifiableList(Arrays.asList(5, 10, 15, 30, 60, 120));

    public final int keepaliveSeconds;
    public final int connectTimeoutSeconds;
    public final TerminalType terminalType;
    public final int backgroundKeepaliveMultiplier;

    public ConnectionSettings(int keepaliveSeconds, int connectTimeoutSeconds, TerminalType terminalType, int backgroundKeepaliveMultiplier) {
        this.keepaliveSeconds = keepaliveSeconds;
        this.connectTimeoutSeconds = connectTimeoutSeconds;
        this.terminalType = terminalType;
        this.backgroundKeepaliveMultiplier = backgroundKeepaliveMultiplier;
    }

    /**
     * Brings each value into the range a host override may use (HostConnectionOverrides.isValid):
     * keepalive 0 or 10 to 300, timeout 5 to 120, multiplier 1 to 16.
     */
    public final ConnectionSettings normalized() {
        int keepalive = this.keepaliveSeconds <= 0 ? 0 : Math.min(300, Math.max(10, this.keepaliveSeconds));
        int timeout = Math.min(120, Math.max(5, this.connectTimeoutSeconds));
        int multiplier = Math.min(16, Math.max(1, this.backgroundKeepaliveMultiplier));
        TerminalType type = this.terminalType != null ? this.terminalType : TerminalType.defaultType;
        return new ConnectionSettings(keepalive, timeout, type, multiplier);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionSettings)) {
            return false;
        }
        ConnectionSettings other = (ConnectionSettings) obj;
        return this.keepaliveSeconds == other.keepaliveSeconds && this.connectTimeoutSeconds == other.connectTimeoutSeconds
                && this.terminalType == other.terminalType && this.backgroundKeepaliveMultiplier == other.backgroundKeepaliveMultiplier;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.keepaliveSeconds, this.connectTimeoutSeconds, this.terminalType, this.backgroundKeepaliveMultiplier);
    }
}
