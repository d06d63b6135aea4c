/*
 * An immutable failed transfer result that holds one failure kind. Equality compares that kind by
 * reference, and the hash comes from it alone.
 */
package unnamed;

public final class FailureResult implements TransferResult {
    public final FailureKind reason;

    public FailureResult(FailureKind failureKind) {
        // getClass() throws NullPointerException on null, so reason is never null.
        failureKind.getClass();
        this.reason = failureKind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureResult)) {
            return false;
        }
        return this.reason == ((FailureResult) other).reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(reason=" + this.reason + ")";
    }
}
