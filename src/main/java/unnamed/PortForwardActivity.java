/*
 * Immutable value holding a current connection count, a running total and an optional
 * last-activity time. It is compared, hashed and printed by all three fields.
 */
package unnamed;

public final class PortForwardActivity {
    public final int activeConnections;
    public final long totalConnections;
    /**
     * May be null; hashCode counts a null here as 0.
     */
    public final Long lastActivityEpochMillis;

    public PortForwardActivity(int activeConnections, long totalConnections, Long lastActivityEpochMillis) {
        this.activeConnections = activeConnections;
        this.totalConnections = totalConnections;
        this.lastActivityEpochMillis = lastActivityEpochMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortForwardActivity)) {
            return false;
        }
        PortForwardActivity other = (PortForwardActivity) obj;
        return this.activeConnections == other.activeConnections && this.totalConnections == other.totalConnections && Strings.areEqual(this.lastActivityEpochMillis, other.lastActivityEpochMillis);
    }

    @Override
    public final int hashCode() {
        // Starts from activeConnections times 31 and mixes in totalConnections with factor 31. The
        // last-activity hash is then added without a further multiply, so with a null time the
        // result is just the mixed count hash.
        int hash = HashCodes.mixLong(Integer.hashCode(this.activeConnections) * 31, 31, this.totalConnections);
        Long lastActivity = this.lastActivityEpochMillis;
        return hash + (lastActivity == null ? 0 : lastActivity.hashCode());
    }

    @Override
    public final String toString() {
        return "PortForwardActivity(activeConnections=" + this.activeConnections + ", totalConnections=" + this.totalConnections + ", lastActivityEpochMillis=" + this.lastActivityEpochMillis + ")";
    }
}
