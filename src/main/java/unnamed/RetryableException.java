package unnamed;

public final class RetryableException extends KeyParseException {
    public final boolean retryable;

    // Bit 2 of defaults drops the cause, bit 4 clears the retryable flag
    public RetryableException(String message, Exception cause, int defaults) {
        super(message, (defaults & 2) != 0 ? null : cause);
        this.retryable = (defaults & 4) == 0;
    }

    public RetryableException(String message) {
        this(message, null, 6);
    }
}
