// Stand-in for SocketLogging (outside code): okio's JVM logger and its check for the AssertionError some Android versions throw from a socket call whose getsockname failed.
package unnamed;

import java.util.logging.Logger;

public final class SocketLogging {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private SocketLogging() {
    }

    /** True for the Android getsockname AssertionError, which a close may ignore. */
    public static boolean isIgnorable(AssertionError e) {
        String message = e.getMessage();
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
