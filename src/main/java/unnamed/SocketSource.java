/*
 * Reads bytes from a socket into segmented buffers and closes the socket's input side, wrapping
 * each blocking call in a TimeoutSocket enter/exit pair. The socket and a shared AtomicInteger
 * come from the DispatchHub. close sets the input-closed bit in that integer, then closes the
 * whole socket when the other bit is also set, or else shuts down only the input. readAt fills the
 * free tail of the buffer's writable segment and updates the buffer size. Both methods rethrow any
 * throwable unchanged through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements StreamReader {
  public final DispatchHub state;
  public final InputStream input;
  /**
   * Wraps the same socket; exit reports whether the deadline passed during the bracketed call.
   */
  public final TimeoutSocket timeout;

  public SocketSource(DispatchHub dispatchHub) throws IOException {
    this.state = dispatchHub;
    Socket socket = (Socket) dispatchHub.source;
    InputStream inputStream = socket.getInputStream();
    this.input = inputStream;
    this.timeout = new TimeoutSocket(socket);
  }

  @Override // unnamed.StreamReader
  public final TimeoutPolicy getReader() {
    return this.timeout;
  }

  @Override // unnamed.StreamReader
  public final void close() {
    try {
      DispatchHub dispatchHub = this.state;
      TimeoutSocket timeoutSocket = this.timeout;
      // enter precedes the I/O and exit runs on every path, so a timeout is detected once the call
      // returns or throws.
      timeoutSocket.enter();
      shutdown: {
        try {
          try {
            AtomicInteger holder = (AtomicInteger) dispatchHub.holder;
            Socket socket = (Socket) dispatchHub.source;
            holder.getClass();
            // Set the input-closed bit; the socket is closed once both bits are set
            while (true) {
              int s = holder.get();
              int next;
              // Bit 2 already set means input was closed before; next becomes 0 and nothing more
              // happens.
              if ((s & 2) != 0) {
                next = 0;
              } else {
                next = s | 2;
                // A failed compare-and-set means the state changed meanwhile; the loop retries
                // with the fresh value.
                if (!holder.compareAndSet(s, next)) {
                  continue;
                }
              }
              if (next != 0) {
                // 3 means both bits are now set; for example s of 1 gives next 3, so the whole
                // socket is closed.
                if (next == 3) {
                  socket.close();
                  break;
                }
                // Otherwise only the input side is shut; if shutdownInput is unsupported, closing
                // the input stream is used instead.
                if (!socket.isClosed() && !socket.isInputShutdown()) {
                  try {
                    socket.shutdownInput();
                    break;
                  } catch (UnsupportedOperationException unused) {
                    this.input.close();
                    break;
                  }
                }
              }
              // Reached when nothing is left to close; leaves the block so only exit runs, without
              // the timeout check.
              break shutdown;
            }
          } catch (IOException e) {
            // If the deadline passed, the IOException is reported as the timeout error built from
            // it.
            throw timeoutSocket.exit() ? timeoutSocket.timeoutError(e) : e;
          }
        } catch (Throwable th) {
          timeoutSocket.exit();
          throw th;
        }
        // An operation that finished after the deadline still fails with a timeout error.
        if (timeoutSocket.exit()) {
          throw timeoutSocket.timeoutError(null);
        }
        return;
      }
      timeoutSocket.exit();
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override // unnamed.StreamReader
  public final long readAt(long j, Buffer2 buffer2) {
    try {
      buffer2.getClass();
      TimeoutSocket timeoutSocket = this.timeout;
      timeoutSocket.checkDeadline();
      BufferSegment segment = buffer2.writableSegment(1);
      // Reads no more than the requested count, nor the free space left in an 8192-byte segment.
      // For example, a limit of 3000 allows 5192 bytes.
      long min = Math.min(j, 8192 - segment.limit);
      int i;
      try {
        int i2 = (int) min;
        timeoutSocket.enter();
        try {
          try {
            i = this.input.read(segment.data, segment.limit, i2);
          } catch (IOException e) {
            throw timeoutSocket.exit() ? timeoutSocket.timeoutError(e) : e;
          }
        } catch (Throwable th) {
          timeoutSocket.exit();
          throw th;
        }
        if (timeoutSocket.exit()) {
          throw timeoutSocket.timeoutError(null);
        }
      } catch (AssertionError e2) {
        // AssertionErrors that isSocketFailure accepts become IOException; other assertion errors
        // propagate unchanged.
        if (SocketErrors.isSocketFailure(e2)) {
          throw new IOException(e2);
        }
        throw e2;
      }
      if (i == -1) {
        // At end of stream an empty segment is unlinked from the buffer and handed to the
        // recycler.
        if (segment.pos == segment.limit) {
          buffer2.head = segment.pop();
          SegmentRecycler.recycle(segment);
        }
        return -1L;
      }
      // Advances the segment limit and the buffer size by the bytes read, which never exceed min.
      segment.limit += i;
      long size = buffer2.size;
      long j2 = i;
      buffer2.size = size + j2;
      return j2;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public final String toString() {
    return "source(" + ((Socket) this.state.source) + ")";
  }

  // Rethrows any throwable without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
