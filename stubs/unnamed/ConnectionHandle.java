// Stand-in for ConnectionHandle (outside code): one connection a ConnectionManager holds.
package unnamed;

public class ConnectionHandle {
}
