/*
 * An immutable pair of a failure count and the time in milliseconds until which attempts are
 * blocked. equals, hashCode and toString all cover both fields.
 */
package unnamed;

public final class PinBackoff {
    public final int failures;
    public final long blockedUntilMillis;

    public PinBackoff(int failures, long blockedUntilMillis) {
        this.failures = failures;
        this.blockedUntilMillis = blockedUntilMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PinBackoff)) {
            return false;
        } else {
            PinBackoff backoff = (PinBackoff) other;
            if (this.failures != backoff.failures) {
                return false;
            } else {
                return this.blockedUntilMillis == backoff.blockedUntilMillis;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the failures hash plus the blocked-time hash. Example: failures 2 and
        // blockedUntilMillis 0 give 62.
        int result = Integer.hashCode(this.failures);
        long blocked = this.blockedUntilMillis;
        return result * 31 + Long.hashCode(blocked);
    }

    @Override
    public final String toString() {
        return "PinBackoff(failures=" + this.failures + ", blockedUntilMillis=" + this.blockedUntilMillis + ")";
    }
}
