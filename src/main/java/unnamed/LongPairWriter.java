/*
 * Reads and writes a record of two longs followed by one ByteData segment through a shared
 * ArrayBackedBuffer context. write emits the fields in the same order read consumes them, which
 * the format depends on.
 */
package unnamed;

public final class LongPairWriter extends ControllerBase {
    public long first;
    public long second;
    public ByteData buffer;

    public LongPairWriter(ArrayBackedBuffer context) {
        super(context);
    }

    @Override // unnamed.ControllerBase
    public final void reset() {
        this.modified = false;
    }

    @Override // unnamed.ControllerBase
    public final void validate() {
        // Throws NullPointerException if read never assigned the buffer.
        this.buffer.getClass();
    }

    @Override // unnamed.ControllerBase
    public final void read() {
        // The two longs must be read before the segment loads, because the context is consumed in
        // sequence.
        this.first = this.context.readLong();
        this.second = this.context.readLong();
        ByteData data = new ByteData(this.context);
        this.buffer = data;
        data.load();
        // modified is cleared only after every field is loaded, so a failure partway through
        // leaves the flag unchanged.
        this.modified = false;
    }

    @Override // unnamed.ControllerBase
    public final void write() {
        beginWrite();
        this.context.writeLong(this.first);
        this.context.writeLong(this.second);
        this.buffer.store(this.context);
    }
}
