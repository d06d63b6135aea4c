package unnamed;

/** The session closed while a transfer ran. */
public final class ClosedException extends java.io.IOException {
    public ClosedException() {
        super("Session closed");
    }
}
