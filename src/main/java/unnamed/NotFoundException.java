package unnamed;

/** A remote file or directory does not exist. */
public final class NotFoundException extends java.io.IOException {
    public NotFoundException() {
        super("Remote file not found");
    }

    /** A document could not be found or made where one was expected; cause is what failed, if anything. */
    public NotFoundException(Throwable cause) {
        super(cause == null ? "Document not found" : "Document not found: " + cause.getMessage(), cause);
    }
}
