// Stand-in for CommonUtils: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public class CommonUtils {
    protected CommonUtils() {
    }

    /** Endpoint role (SocketEndpoint): the socket address; the base holds none. */
    public java.net.SocketAddress getSocketAddress() {
        return null;
    }

    // compose stand-in: begin
    public static int interleaveBits(int p0) {
        return standin.compose.Runtime.updateChangedFlags(p0);
    }
    // compose stand-in: end

    public static int updateChangedFlags(int flags) {
        return standin.compose.Runtime.updateChangedFlags(flags);
    }
}
