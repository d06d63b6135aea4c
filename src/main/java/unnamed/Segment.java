package unnamed;

/**
 * A buffer of at most 8192 bytes with the readable range [pos, limit), linked into a circular list
 * through next and prev.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    /**
     * Set when another segment sees the same array; a shared sink may not have its bytes moved.
     */
    public boolean shared;
    /**
     * True only for segments that allocated their own array, and only owners may be written to.
     */
    public final boolean owner;

    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    /**
     * Removes the segment from its linked circular list and returns the next segment in the ring.
     *
     * @return the next segment, or {@code null} if this segment was the only one in the list
     */
    public final Segment unlink() {
        // The result is taken before the links are cleared. A lone segment points at itself and
        // yields null.
        Segment result = this.next == this ? null : this.next;
        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Appends the given segment to the circular list after this segment.
     */
    public final void push(Segment segment) {
        // This segment must already be in a ring, since this.next is dereferenced.
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    /** Marks this segment as shared and returns a new segment over the same bytes. */
    public final Segment share() {
        // Both this segment and the new one are marked shared.
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true);
    }

    public final void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) {
            x5.s("only owner can write");
            // A non-owner sink is left unchanged.
            return;
        }
        int limit = sink.limit;
        int size = Segment.SIZE;
        // Example: pos 3000, limit 8000 and byteCount 2000 overflow 8192, but 5000 unread bytes
        // plus 2000 fit, so the bytes shift to the front first.
        if (limit + byteCount > size) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            if ((sink.limit + byteCount - sink.pos > size)) {
                throw new IllegalArgumentException();
            }
            // move the sink's unread bytes to the front to make room
            byte[] data = sink.data;
            fl.k0(
                    data, data, 0, sink.pos, sink.limit, 2);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        byte[] sinkData = sink.data;
        int dstOffset = sink.limit;
        byte[] srcData = this.data;
        int pos = this.pos;
        fl.g0(
                srcData, sinkData, dstOffset, pos, byteCount + pos);
        // Precondition: this segment holds at least byteCount unread bytes.
        sink.limit += byteCount;
        this.pos += byteCount;
    }
}
