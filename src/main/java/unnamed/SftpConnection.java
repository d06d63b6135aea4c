package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** An SFTP connection as the framing task sees it: it can be failed with an error. */
public class SftpConnection {
    public static final Logger log = LoggerFactory.getLogger(SftpConnection.class);

    public volatile Throwable failure;

    /** Records the first failure; later ones are ignored. */
    public void fail(Throwable error) {
        synchronized (this) {
            if (failure == null) {
                failure = error;
            }
        }
        log.debug("SFTP connection failed", error);
    }
}
