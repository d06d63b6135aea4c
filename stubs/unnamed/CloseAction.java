// Stand-in for the embedded SSH library's channel close actions.
package unnamed;

/** Stand-in for the embedded SSH library's channel close actions. */
public enum CloseAction {
    COMPLETE_OPEN,
    DELIVER_DATA,
    DELIVER_REQUEST,
    SEND_CLOSE,
    CLOSE_INBOUND_STREAMS,
    CLOSE_CHANNEL
}
