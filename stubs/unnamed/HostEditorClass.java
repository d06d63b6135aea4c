// Stand-in for HostEditorClass (outside code): okhttp's AndroidSocketAdapter: the socket adapter for one OpenSSLSocketImpl class.
package unnamed;

public class HostEditorClass implements SslSocketAdapter {
    public final Class<?> sslSocketClass;

    public HostEditorClass(Class<?> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }
}
