package unnamed;

/** A transferred file could not be verified. */
public final class VerificationError extends java.io.IOException {
    public VerificationError() {
        super("Remote file could not be verified");
    }
}
