package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ss0 errorCode;

    /**
     * A null errorCode still builds the message, as "stream was reset: null".
     */
    public StreamResetException(ss0 errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
