// Stand-in for the embedded SSH library's channel lifecycle states.
package unnamed;

/** Stand-in for the embedded SSH library's channel lifecycle states. */
public enum ChannelState {
    OPENING,
    OPEN,
    CLOSE_SENT,
    CLOSED
}
