package unnamed;

/** The session closed before the transfer ended. */
public final class ClosedResult implements TransferResult {
    public static final ClosedResult INSTANCE = new ClosedResult();

    private ClosedResult() {
    }

    @Override
    public final String toString() {
        return "SessionClosed";
    }
}
