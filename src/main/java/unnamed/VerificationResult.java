package unnamed;

/** The remote file could not be verified after the transfer. */
public final class VerificationResult implements TransferResult {
    public static final VerificationResult INSTANCE = new VerificationResult();

    private VerificationResult() {
    }

    @Override
    public final String toString() {
        return "VerificationFailed";
    }
}
