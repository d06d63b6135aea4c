package unnamed;

/** Where a session tab's connection stands. */
public enum SessionStatus {
    CONNECTING,
    OPEN,
    CLOSED
}
