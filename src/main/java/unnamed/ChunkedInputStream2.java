/*
 * Presents a channel of byte arrays as a blocking InputStream. Each read serves bytes from the
 * current chunk and blocks to receive the next chunk only when the current one is used up. A null
 * chunk ends the stream, and close closes the sink.
 */
package unnamed;

import java.io.InputStream;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChunkedInputStream2 extends InputStream {
    public final SessionChannel sink;
    public final ReceiveChannel fetcher;
    /**
     * An empty starting buffer makes position equal its length, so the first read fetches a chunk
     * before copying anything.
     */
    public byte[] buffer = new byte[0];

    public int position;

    public ChunkedInputStream2(SessionChannel sink, ReceiveChannel fetcher) {
        super();
        this.sink = sink;
        this.fetcher = fetcher;
    }

    @Override
    public final void close() {
        this.sink.close();
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) {
        // Offset and length must fit inside bytes; any other request goes to
        // Preconditions2.require instead of reading.
        if (offset >= 0 && length >= 0 && offset <= bytes.length - length) {
            if (length == 0) {
                return 0;
            }
            // Fetch the next chunk once the current one is used up
            while (this.position == this.buffer.length) {
                ReadCoroutine readCoroutine = new ReadCoroutine(this.fetcher, null, (byte) 3);
                TerminalCoroutine chunkedReadCoroutine = new TerminalCoroutine(this.sink, readCoroutine, null, (byte) 9);
                byte[] chunk = (byte[]) ChannelFactory.runBlocking(EmptyContext.INSTANCE, chunkedReadCoroutine);
                // A null result ends the stream with -1. An empty chunk leaves position 0 equal to
                // length 0, so the loop fetches again.
                if (chunk == null) {
                    return -1;
                }
                this.buffer = chunk;
                this.position = 0;
            }
            // Only what is left of the current chunk is copied, with no second fetch: asking for
            // 10 bytes with 4 left returns 4.
            int count = Math.min(length, this.buffer.length - this.position);
            ArraysKt.copyBytes(this.buffer, bytes, offset, this.position, this.position + count);
            this.position += count;
            return count;
        }
        Preconditions2.require("Failed requirement.");
        return 0;
    }

    @Override
    public final int read() {
        byte[] single = new byte[1];
        if (read(single, 0, 1) < 0) {
            return -1;
        }
        // Masking maps the signed byte to 0..255, so a byte such as -1 is not mistaken for end of
        // stream.
        return single[0] & 255;
    }
}
