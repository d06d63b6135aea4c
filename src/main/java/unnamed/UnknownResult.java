package unnamed;

/** The transfer failed for a reason not listed. */
public final class UnknownResult implements TransferResult {
    public static final UnknownResult INSTANCE = new UnknownResult();

    private UnknownResult() {
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
