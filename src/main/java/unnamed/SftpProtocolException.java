package unnamed;

import java.io.IOException;

/** An SFTP failure with a message (framing errors and the like). */
public class SftpProtocolException extends IOException {
    public SftpProtocolException(String message) {
        super(message);
    }
}
