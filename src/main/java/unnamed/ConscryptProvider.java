package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * c always reports false; e returns a new lv on every call.
 */
public final class ConscryptProvider implements wg0 {
    @Override
    public final co3 e(SSLSocket sslSocket) {
        return new lv();
    }

    @Override
    public final boolean c(SSLSocket sslSocket) {
        // Reading the flag loads the adapter class; its value is not used.
        boolean b = lv.b;
        return false;
    }
}
