package unnamed;

import java.io.IOException;

/**
 * An IOException carrying an SFTP status code and the category of the failed operation.
 */
public final class SftpException extends IOException {
    public final byte statusCode;

    public SftpException(int statusCode, ErrorCategory category) {
        super("SFTP operation failed (" + category + ")");
        // The code is narrowed to a byte, so values above 127 wrap; for example, 200 becomes -56.
        // The message names only the category.
        this.statusCode = (byte) statusCode;
    }

    public SftpException(int statusCode) {
        this(statusCode, ErrorCategory.OPERATION);
    }
}
