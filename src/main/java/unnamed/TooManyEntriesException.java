package unnamed;

import java.io.IOException;

/** A folder holds more entries than the code is willing to list. */
public final class TooManyEntriesException extends IOException {
    public TooManyEntriesException() {
        super("Too many entries in folder");
    }
}
