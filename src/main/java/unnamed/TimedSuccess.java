/*
 * A KeepAliveResult for a success that carries the elapsed time in nanoseconds. equals and
 * hashCode depend only on that value, and toString prints it as Success(elapsedNs=...).
 */
package unnamed;

public final class TimedSuccess extends KeepAliveResult {
    public final long elapsedNs;

    public TimedSuccess(long elapsedNs) {
        super();
        this.elapsedNs = elapsedNs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimedSuccess)) {
            return false;
        } else {
            TimedSuccess success = (TimedSuccess) other;
            return this.elapsedNs == success.elapsedNs;
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits, so for example 5 ns hashes to 5.
        return Long.hashCode(this.elapsedNs);
    }

    @Override
    public final String toString() {
        return "Success(elapsedNs=" + this.elapsedNs + ")";
    }
}
