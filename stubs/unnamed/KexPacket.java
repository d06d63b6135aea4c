// Stand-in for the embedded SSH library's transport state machine event (the files also call it
// ProtocolEvent, KexMessage, ReceiveEvent and pu3):
package unnamed;

/**
 * Stand-in for the embedded SSH library's transport state machine event (the files also call it
 * ProtocolEvent, KexMessage, ReceiveEvent and pu3): one thing that happened on the connection.
 */
public abstract class KexPacket {
}
