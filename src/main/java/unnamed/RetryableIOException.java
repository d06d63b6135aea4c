package unnamed;

import java.io.IOException;

/** A failed remote file operation that may succeed when tried again; cause says why it failed. */
public final class RetryableIOException extends IOException {
    public final FailureKind cause;

    public RetryableIOException(FailureKind cause, Throwable error) {
        super(cause.name(), error);
        this.cause = cause;
    }

    public RetryableIOException(FailureKind cause) {
        this(cause, null);
    }
}
