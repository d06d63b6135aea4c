package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Adapts an InputStream to the StreamReader interface. Every read first checks the deadline.
 */
public final class InputStreamSource implements StreamReader {
    public final InputStream input;
    public final Deadline timeout;

    public InputStreamSource(InputStream inputStream, Deadline deadline) {
        this.input = inputStream;
        this.timeout = deadline;
    }

    @Override
    public final Deadline getReader() {
        return this.timeout;
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final long readAt(long byteCount, Buffer2 sink) {
        try {
            try {
                this.timeout.check();
                ByteChunk chunk = sink.writableChunk(1);
                // A read fills at most byteCount bytes and at most the chunk's free space: with end at
                // 100, up to 8092 bytes.
                int read = this.input.read(chunk.bytes, chunk.end, (int) Math.min(byteCount, 8192 - chunk.end));
                if (read == -1) {
                    // give back a chunk that was taken only for this read
                    if (chunk.start == chunk.end) {
                        sink.head = chunk.detach();
                        ChunkPool.recycle(chunk);
                    }
                    return -1L;
                }
                // Advancing both the chunk end and the sink size keeps the sink's byte count equal
                // to its chunk contents.
                chunk.end += read;
                sink.size += (long) read;
                return (long) read;
            } catch (AssertionError e) {
                // An AssertionError that IoFailures recognises is reported as an IOException. Any
                // other one is rethrown as is.
                if (IoFailures.isIoFailure(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException, passes through unchanged even though
            // the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "source(" + this.input + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
