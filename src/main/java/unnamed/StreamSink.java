/*
 * HTTP/2 stream sink. write collects bytes in a local buffer and sends frames once 16384 bytes are
 * pending, flush sends the whole buffer, and close sends what remains and marks the end of the
 * stream. Each send first holds the stream's monitor to wait for flow-control room and to reserve
 * bytesInFlight. It then writes outside that monitor under the stream timeout. The closed flag is
 * set under the same monitor, and waiters are woken so they can stop waiting.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;

public final class StreamSink implements Sink {
    /**
     * When true, emitBuffer skips the wait for window room, and close sends neither the remaining
     * data nor a separate end frame.
     */
    public final boolean emitOnFlush;
    public final Buffer2 buffer;
    public final Http2Stream stream;
    public boolean closed;

    public StreamSink(Http2Stream stream, boolean emitOnFlush) {
        this.stream = stream;
        this.emitOnFlush = emitOnFlush;
        this.buffer = new Buffer2();
    }

    @Override
    public final void write(long byteCount, Buffer2 source) {
        TimeZone timeZone = Util.UTC;
        Buffer2 sourceBuffer = this.buffer;
        sourceBuffer.write(byteCount, source);
        // A single emitBuffer may send less than the buffer when the window is small, so the loop
        // repeats until fewer than 16384 bytes are left.
        while (sourceBuffer.size >= 16384L) {
            emitBuffer(false);
        }
    }

    /**
     * Sends at most what the flow-control window allows. endStream marks the frame as final only
     * if that chunk empties the buffer.
     */
    public final void emitBuffer(boolean endStream) {
        try {
            Http2Stream stream = this.stream;
            long bytesAvailable;
            boolean outFinished;
            synchronized (stream) {
                stream.timeout.enter();
                try {
                    // Wait until the flow-control window has room, unless the sink is finished or closed.
                    while (stream.bytesInFlight >= stream.windowSize && !this.emitOnFlush && !this.closed && stream.errorCode() == null) {
                        try {
                            // wait releases the stream's monitor, so window updates and close can
                            // run meanwhile.
                            stream.wait();
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag and reports the interruption as an I/O
                            // failure.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    // The timeout is exited in finally, so it is not left entered after an
                    // interruption or exception.
                    stream.timeout.exit();
                }
                // Checked after waiting because the stream may have been closed or failed during
                // the wait.
                stream.checkOutputOpen();
                // For example, a window of 65535 with 60000 in flight and 16384 buffered sends
                // 5535.
                bytesAvailable = Math.min(stream.windowSize - stream.bytesInFlight, this.buffer.size);
                stream.bytesInFlight += bytesAvailable;
                // Continuing that example, 5535 of 16384 does not empty the buffer, so the flag
                // stays false and a later call carries it.
                outFinished = endStream && bytesAvailable == this.buffer.size;
            }
            this.stream.timeout.enter();
            try {
                Http2Stream stream2 = this.stream;
                // The frame is written without holding the stream's monitor, under its own
                // timeout.
                stream2.connection.writeData(stream2.streamId, outFinished, this.buffer, bytesAvailable);
            } finally {
                this.stream.timeout.exit();
            }
        } catch (Throwable thrown) {
            // Every failure is rethrown unchanged, including checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.stream.timeout;
    }

    @Override
    public final void close() {
        Http2Stream stream = this.stream;
        TimeZone timeZone = Util.UTC;
        boolean noError;
        synchronized (stream) {
            // A second close returns at once.
            if (this.closed) {
                return;
            }
            noError = stream.errorCode() == null;
        }
        Http2Stream stream2 = this.stream;
        // emitOnFlush is read through the stream's sink field here, not this instance's field.
        if (!stream2.sink.emitOnFlush) {
            if (this.buffer.size > 0L) {
                // Calls emitBuffer with endStream true until the buffer is empty, so the chunk
                // that drains it carries the end flag.
                while (this.buffer.size > 0L) {
                    emitBuffer(true);
                }
            } else if (noError) {
                stream2.connection.writeData(stream2.streamId, true, null, 0L);
            }
        }
        Http2Stream stream3 = this.stream;
        synchronized (stream3) {
            // Marked closed only after the final data is sent, then waiters in emitBuffer are
            // woken.
            this.closed = true;
            stream3.notifyAll();
        }
        // The connection output is flushed before the stream is given the chance to clean itself
        // up.
        this.stream.connection.output.flush();
        this.stream.cleanupIfClosed();
    }

    @Override
    public final void flush() {
        Http2Stream stream = this.stream;
        TimeZone timeZone = Util.UTC;
        synchronized (stream) {
            // Fails before sending anything if the output is no longer open.
            stream.checkOutputOpen();
        }
        while (this.buffer.size > 0L) {
            emitBuffer(false);
            // The connection output is flushed after each chunk rather than once at the end.
            this.stream.connection.output.flush();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause, because the
        // type parameter is erased.
        throw (T) thrown;
    }
}
