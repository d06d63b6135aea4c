/*
 * A Closeable adapter whose close delegates to the wrapped SocketChannel2.
 */
package unnamed;

import java.io.Closeable;

public final class SourceCloser implements Closeable {
    public final SocketChannel2 source;

    public SourceCloser(SocketChannel2 source) {
        this.source = source;
    }

    @Override
    public final void close() {
        this.source.close();
    }
}
