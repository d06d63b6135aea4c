package unnamed;

/** A socket channel that is closed with its resource. */
public interface SocketChannel2 {
    void close();
}
