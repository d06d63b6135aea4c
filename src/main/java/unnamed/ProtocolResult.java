package unnamed;

/** A transfer that the remote side refused with an error status code. */
public final class ProtocolResult implements TransferResult {
    public final int status;

    public ProtocolResult(int status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProtocolResult && ((ProtocolResult) other).status == this.status;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.status);
    }

    @Override
    public final String toString() {
        return "ProtocolError(status=" + this.status + ")";
    }
}
