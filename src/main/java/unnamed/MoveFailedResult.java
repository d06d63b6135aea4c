package unnamed;

/** A transfer that ended in a refused or failed move or rename, identified by its error. */
public final class MoveFailedResult implements TransferResult {
    public final MoveError error;

    public MoveFailedResult(MoveError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MoveFailedResult && ((MoveFailedResult) other).error == this.error;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "MoveFailed(error=" + this.error + ")";
    }
}
