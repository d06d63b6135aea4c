package unnamed;

/**
 * A vault or backup operation failed for the reason in code.
 */
public final class VaultException extends Exception {
    public final ErrorCode2 code;

    public VaultException(ErrorCode2 code) {
        super(code.name());
        this.code = code;
    }

    public VaultException(ErrorCode2 code, Throwable cause) {
        super(code.name(), cause);
        this.code = code;
    }
}
