// Stand-in for SslSocketAdapter (outside code): okhttp's platform SocketAdapter.
package unnamed;

public interface SslSocketAdapter {
}
