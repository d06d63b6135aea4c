package unnamed;

/** A transfer was cancelled by the user. */
public final class CancelledException extends java.util.concurrent.CancellationException {
    public CancelledException() {
        super("Transfer cancelled");
    }
}
