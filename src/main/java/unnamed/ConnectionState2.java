/*
 * Lists the eight states a connection can report, from starting to stopped.
 */
package unnamed;

public enum ConnectionState2 {
   STARTING,
   WAITING_FOR_NETWORK,
   RECONNECTING,
   WAITING_FOR_OPERATION,
   STOPPING,
   ACTIVE,
   FAILED,
   STOPPED;
}
