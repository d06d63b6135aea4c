package unnamed;

/** Why a server resource report failed: an unsupported server, an unreadable report, or no answer in time. */
public enum ErrorType {
    UNSUPPORTED,
    QUERY,
    TIMEOUT
}
