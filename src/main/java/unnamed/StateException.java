package unnamed;

import java.io.IOException;

/** A remote file operation found the remote side in a state it can't work with; cause describes the state. */
public final class StateException extends IOException {
    public final String cause;

    public StateException(String cause) {
        super(cause);
        this.cause = cause;
    }
}
