/*
 * Presents the byte-array chunks of a ChunkedBuffer as one sequential InputStream. A cursor made
 * of chunkIndex and chunkOffset walks the chunk list, while remaining counts down from the
 * buffer's size, so reading stops at size even if the chunks hold more bytes. Each bulk read
 * copies from a single chunk only, so it can return fewer bytes than were asked for.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;

// Reads the chunks of a chunked buffer as one stream
public final class ChunkedInputStream extends InputStream {
    public final ChunkedBuffer source;
    public int chunkIndex = 0;
    public int chunkOffset = 0;
    /**
     * Starts at source.size; once it reaches zero, both read methods return -1.
     */
    public int remaining;

    public ChunkedInputStream(ChunkedBuffer source) {
        this.source = source;
        this.remaining = source.size;
    }

    @Override
    public final int read() {
        var chunks = (List<byte[]>) source.chunks;
        if (remaining == 0) return -1;

        byte[] chunk = chunks.get(chunkIndex);
        int value = chunk[chunkOffset++] & 0xFF;
        remaining--;

        // Moving on as soon as a chunk is used up means the next read starts at offset 0 of the
        // following chunk.
        if (chunkOffset == chunks.get(chunkIndex).length) {
            chunkIndex++;
            chunkOffset = 0;
        }
        return value;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        var chunks = (List<byte[]>) source.chunks;
        if (offset < 0 || length < 0 || offset > buffer.length - length) {
            Preconditions2.fail("Failed requirement.");
            return 0;
        }

        // A zero-length request returns 0 even at end of stream, as the InputStream contract
        // requires.
        if (length == 0) return 0;
        if (remaining == 0) return -1;

        // Copy available bytes from current chunk, limited by remaining bytes and requested length
        int available = Math.min(chunks.get(chunkIndex).length - chunkOffset, remaining);
        // Example: with 3 unread bytes left in the current chunk and 10 requested, 3 are copied
        // and returned, and the caller must read again for the rest.
        int toCopy = Math.min(length, available);

        ArraysKt.copyBytes(chunks.get(chunkIndex), buffer, offset, chunkOffset, chunkOffset + toCopy);
        chunkOffset += toCopy;
        remaining -= toCopy;

        if (chunkOffset == chunks.get(chunkIndex).length) {
            chunkIndex++;
            chunkOffset = 0;
        }

        return toCopy;
    }
}
