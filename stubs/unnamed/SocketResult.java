// Stand-in for SocketResult (outside code): the socket library's address of a host and port.
package unnamed;

public class SocketResult {
    public final String host;
    public final int port;

    public SocketResult(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
