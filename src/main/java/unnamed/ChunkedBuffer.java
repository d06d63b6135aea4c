package unnamed;

import java.util.List;

// Bytes held as a list of chunks; size is the total over all chunks.
public final class ChunkedBuffer {
    public final List<byte[]> chunks;
    public final int size;

    public ChunkedBuffer(List<byte[]> chunks) {
        this.chunks = chunks;
        int total = 0;
        for (byte[] chunk : chunks) {
            total += chunk.length;
        }
        this.size = total;
    }
}
