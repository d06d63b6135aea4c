/*
 * Value type around an InetSocketAddress, built either from a host and port or from an existing
 * address. Equality, hash code and text all come from that address, and getSocketAddress returns
 * it through the CommonUtils override.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class SocketEndpoint extends CommonUtils {
    public final InetSocketAddress address;

    public SocketEndpoint(String str, int i) {
        // getClass() throws NullPointerException for a null host before the address is built.
        // InetSocketAddress itself rejects ports outside 0 to 65535, for example 70000.
        str.getClass();
        this.address = new InetSocketAddress(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj == null ? null : obj.getClass();
        // Requires an exact class match; a null obj gives a null class here and so returns false.
        if (SocketEndpoint.class.equals(cls)) {
            obj.getClass();
            return this.address.equals(((SocketEndpoint) obj).address);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.address.hashCode();
    }

    @Override // unnamed.CommonUtils
    public final SocketAddress getSocketAddress() {
        return this.address;
    }

    @Override // java.lang.Object
    public final String toString() {
        String inetSocketAddress = this.address.toString();
        inetSocketAddress.getClass();
        return inetSocketAddress;
    }

    public SocketEndpoint(InetSocketAddress inetSocketAddress) {
        this.address = inetSocketAddress;
    }
}
