package unnamed;

/** The remote file did not match what was transferred. */
public final class HashMismatchResult implements TransferResult {
    public static final HashMismatchResult INSTANCE = new HashMismatchResult();

    private HashMismatchResult() {
    }

    @Override
    public final String toString() {
        return "HashMismatch";
    }
}
