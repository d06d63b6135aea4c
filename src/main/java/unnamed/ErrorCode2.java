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
    CANCEL
}
