package unnamed;

import java.io.IOException;

/** The remote file does not match what was read, written or expected of it. */
public final class HashMismatchException extends IOException {
    public HashMismatchException() {
        super("Remote file does not match");
    }
}
