/*
 * ReadableByteChannel, also a wo3, that can also supply an InputStream.
 */
package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface StreamChannel extends wo3, ReadableByteChannel {
    InputStream getInputStream();
}
