// Stand-in for wg0 (outside code): okhttp's DeferredSocketAdapter.Factory under its minified name: matches a socket and makes its adapter.
package unnamed;

import javax.net.ssl.SSLSocket;

public interface wg0 {
    SslSocketAdapter findOpenSslSocketClass(SSLSocket socket);

    boolean isConscrypt(SSLSocket socket);
}
