package unnamed;

/** A remote file or directory does not exist. */
public final class NotFoundException extends java.io.IOException {
    public NotFoundException() {
        super("Remote file not found");
    }
}
