package unnamed;

import java.util.Objects;

/** A transfer that stopped on a remote state it can't work with, described by cause. */
public final class StateResult implements TransferResult {
    public final String cause;

    public StateResult(String cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StateResult && Objects.equals(((StateResult) other).cause, this.cause);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.cause);
    }

    @Override
    public final String toString() {
        return "InvalidState(cause=" + this.cause + ")";
    }
}
