package unnamed;

import java.io.IOException;

/** The remote file protocol answered with an error status; cause is that status code. */
public final class ProtocolException2 extends IOException {
    public final int cause;

    public ProtocolException2(int cause) {
        super("Remote error status " + cause);
        this.cause = cause;
    }
}
