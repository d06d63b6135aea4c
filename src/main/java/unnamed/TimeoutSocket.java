/*
 * A TimeoutWatchdog bound to one Socket. When it fires, onTimeout closes the socket, and
 * newTimeoutException builds the SocketTimeoutException to report, chaining the cause when one is
 * given.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocket extends TimeoutWatchdog {
    public final Socket socket;

    public TimeoutSocket(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException timeout = new SocketTimeoutException("timeout");
        if (cause != null) {
            timeout.initCause(cause);
        }

        return timeout;
    }

    @Override
    public final void onTimeout() {
        try {
            this.socket.close();
        } catch (AssertionError e) {
            if (!SocketLogging.isIgnorable(e)) {
                throw e;
            }

            SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (Exception e) {
            SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }

    }
}
