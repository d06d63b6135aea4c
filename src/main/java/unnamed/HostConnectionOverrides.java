/*
 * Holds optional per-host values for connect timeout, keepalive, background multiplier and
 * terminal type. isValid checks the numbers against fixed ranges, and applyTo merges them over a
 * ConnectionSettings so that each non-null field wins. Fields are final; copy$default builds a
 * changed copy, and equals and hashCode compare all four fields.
 */
package unnamed;

import java.io.Serializable;

/**
 * Per-host connection overrides. A null field means the base value from ConnectionSettings is used.
 */
public final class HostConnectionOverrides implements Serializable {
    public final Integer backgroundMultiplier;
    public final Integer connectTimeoutSeconds;
    public final Integer keepaliveSeconds;
    public final TerminalType terminalType;

    /**
     * Bit 1 of i drops the connect timeout and bit 2 drops the keepalive, so i = 3 yields all-null
     * overrides. The multiplier and terminal type are always null here.
     */
    public HostConnectionOverrides(Integer connectTimeoutSeconds, Integer keepaliveSeconds, int i) {
        this((i & 1) != 0 ? null : connectTimeoutSeconds, (i & 2) != 0 ? null : keepaliveSeconds, null, null);
    }

    /**
     * A set bit in i keeps this object's field and a clear bit takes the argument. Bits 1, 2, 4
     * and 8 cover connect timeout, keepalive, multiplier and terminal type, so i = 10 keeps
     * keepalive and terminal type and replaces the other two.
     */
    public static HostConnectionOverrides copy$default(HostConnectionOverrides hostConnectionOverrides, Integer num, Integer num2, Integer num3, TerminalType terminalType, int i) {
        if ((i & 1) != 0) {
            num = hostConnectionOverrides.connectTimeoutSeconds;
        }
        if ((i & 2) != 0) {
            num2 = hostConnectionOverrides.keepaliveSeconds;
        }
        if ((i & 4) != 0) {
            num3 = hostConnectionOverrides.backgroundMultiplier;
        }
        if ((i & 8) != 0) {
            terminalType = hostConnectionOverrides.terminalType;
        }
        return new HostConnectionOverrides(num, num2, num3, terminalType);
    }

    public HostConnectionOverrides(Integer connectTimeoutSeconds, Integer keepaliveSeconds, Integer backgroundMultiplier, TerminalType terminalType) {
        this.connectTimeoutSeconds = connectTimeoutSeconds;
        this.keepaliveSeconds = keepaliveSeconds;
        this.backgroundMultiplier = backgroundMultiplier;
        this.terminalType = terminalType;
    }

    /**
     * Null fields always pass. Accepted ranges are 5 to 120 for connect timeout, 10 to 300 for
     * keepalive and 1 to 16 for the multiplier; for example, a timeout of 121 or a keepalive of 5
     * is rejected.
     */
    public final boolean isValid() {
        Integer num = this.connectTimeoutSeconds;
        if (num != null && (num.intValue() < 5 || num.intValue() >= 121)) {
            return false;
        }
        // A keepalive of 0 is accepted
        Integer num2 = this.keepaliveSeconds;
        if (num2 != null && num2.intValue() != 0 && (num2.intValue() < 10 || num2.intValue() >= 301)) {
            return false;
        }
        Integer num3 = this.backgroundMultiplier;
        if (num3 != null && (num3.intValue() < 1 || num3.intValue() >= 17)) {
            return false;
        }
        return true;
    }

    /**
     * applyTo does not call isValid, so out-of-range values pass through as given.
     */
    public final ConnectionSettings applyTo(ConnectionSettings colorState) {
        Integer num = this.connectTimeoutSeconds;
        int connectTimeoutSeconds = num != null ? num.intValue() : colorState.connectTimeoutSeconds;
        Integer num2 = this.keepaliveSeconds;
        int keepaliveSeconds = num2 != null ? num2.intValue() : colorState.keepaliveSeconds;
        Integer num3 = this.backgroundMultiplier;
        int backgroundMultiplier = num3 != null ? num3.intValue() : colorState.backgroundKeepaliveMultiplier;
        TerminalType type = this.terminalType;
        if (type == null) {
            type = colorState.terminalType;
        }
        // ConnectionSettings takes keepalive before connect timeout, the reverse of this class. Both are
        // int, so swapping them would still compile.
        return new ConnectionSettings(keepaliveSeconds, connectTimeoutSeconds, type, backgroundMultiplier);
    }

    /**
     * terminalType is compared by reference with !=, while the three Integer fields go through
     * nn.k.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HostConnectionOverrides)) {
            return false;
        }
        HostConnectionOverrides that = (HostConnectionOverrides) other;
        if (!nn.k(this.connectTimeoutSeconds, that.connectTimeoutSeconds) || !nn.k(this.keepaliveSeconds, that.keepaliveSeconds) || !nn.k(this.backgroundMultiplier, that.backgroundMultiplier) || this.terminalType != that.terminalType) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same four fields as equals, with a factor of 31 and 0 for null, so an object with
     * every field null hashes to 0.
     */
    @Override
    public final int hashCode() {
        Integer num = this.connectTimeoutSeconds;
        int result = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.keepaliveSeconds;
        result = (result + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.backgroundMultiplier;
        result = (result + (num3 == null ? 0 : num3.hashCode())) * 31;
        TerminalType terminalType2 = this.terminalType;
        return result + (terminalType2 != null ? terminalType2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HostConnectionOverrides(connectTimeoutSeconds=" + this.connectTimeoutSeconds + ", keepaliveSeconds=" + this.keepaliveSeconds + ", backgroundMultiplier=" + this.backgroundMultiplier + ", terminalType=" + this.terminalType + ")";
    }
}
