/*
 * Reads and writes a fixed-layout record through the shared buffer: a short count, two ByteData
 * values and a long sequence, in that order. read replaces both ByteData fields with new ones read
 * from the buffer and clears dirty. write calls prepare and then emits the fields in the same
 * order. validate requires both ByteData fields before the record is used.
 */
package unnamed;

import java.util.Objects;

public final class PairCodec extends ControllerBase {
    public short count;
    public ByteData first;
    public ByteData second;
    public long sequence;

    public PairCodec(ArrayBackedBuffer context) {
        super(context);
    }

    @Override
    public final void reset() {
        this.dirty = false;
    }

    @Override
    public final void validate() {
        // write calls writeTo on both fields, so each must be set by read or by the caller first.
        Objects.requireNonNull(this.first);
        Objects.requireNonNull(this.second);
    }

    @Override
    public final void read() {
        // The read order must match the write order exactly, or every later field is read at the
        // wrong position.
        this.count = (short) this.buffer.readShort();
        ByteData AccessibilityStringCodec = new ByteData(this.buffer);
        this.first = AccessibilityStringCodec;
        AccessibilityStringCodec.read();
        ByteData AccessibilityStringCodec2 = new ByteData(this.buffer);
        this.second = AccessibilityStringCodec2;
        AccessibilityStringCodec2.read();
        this.sequence = this.buffer.readLong();
        this.dirty = false;
    }

    @Override
    public final void write() {
        prepare();
        this.buffer.writeShort(this.count);
        this.first.writeTo(this.buffer);
        this.second.writeTo(this.buffer);
        this.buffer.writeLong(this.sequence);
    }
}
