/*
 * Lists seven stages, CLOSED to KEEPALIVE; declaration order fixes each ordinal.
 */
package unnamed;

public enum ConnectionStage {
    CLOSED,
    HOST_KEY,
    ALGORITHMS,
    CONNECT,
    AUTHENTICATION,
    CHANNEL,
    KEEPALIVE;

    ConnectionStage() {
    }
}
