// Stand-in for the embedded SSH library's channel lifecycle steps.
package unnamed;

/** Stand-in for the embedded SSH library's channel lifecycle steps. */
public enum ProtocolState {
    OPEN_CONFIRMED,
    OPEN_FAILED,
    REJECT_OPEN,
    RECEIVE_REQUEST,
    RECEIVE_EOF,
    RECEIVE_CLOSE,
    SEND_DATA,
    SEND_EOF,
    SEND_CLOSE,
    WINDOW_ADJUST,
    READ_WINDOW
}
