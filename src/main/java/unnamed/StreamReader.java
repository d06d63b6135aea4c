/*
 * Closeable source that exposes a reader handle and reads counted bytes into a buffer.
 */
package unnamed;

import java.io.Closeable;

public interface StreamReader extends Closeable {
   ReaderHandle getReader();

   long readAt(long count, Buffer2 buffer);
}
