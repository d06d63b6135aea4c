package unnamed;

/**
 * Why a vault or backup operation failed.
 */
public enum ErrorCode2 {
    AUTHENTICATION,
    CHANGED,
    INVALID,
    LOCKED,
    NETWORK,
    STORAGE,
    UNSAFE_SERVER,
    TOO_LARGE,
    CANCEL,
    /** No backup passphrase typed, and none saved on this device. */
    NO_PASSPHRASE,
    /** The backup does not open with the passphrase given. */
    WRONG_PASSPHRASE,
    /** The WebDAV address is not an http(s) URL. */
    BAD_URL
}
