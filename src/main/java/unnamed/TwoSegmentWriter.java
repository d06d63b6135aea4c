/*
 * Reads and writes a record made of a ByteData segment, a long, a second segment and a second long
 * through a shared ArrayBackedBuffer context. write mirrors read field by field, so changing the
 * order in one method requires the same change in the other.
 */
package unnamed;

public final class TwoSegmentWriter extends ControllerBase {
    public ByteData firstBuffer;
    public long firstValue;
    public ByteData secondBuffer;
    public long secondValue;

    public TwoSegmentWriter(ArrayBackedBuffer context) {
        super(context);
    }

    @Override // unnamed.ControllerBase
    public final void reset() {
        this.modified = false;
    }

    @Override // unnamed.ControllerBase
    public final void validate() {
        // Both segments must have been loaded by read; a null in either throws
        // NullPointerException.
        this.firstBuffer.getClass();
        this.secondBuffer.getClass();
    }

    @Override // unnamed.ControllerBase
    public final void read() {
        ByteData data = new ByteData(this.context);
        this.firstBuffer = data;
        data.load();
        // The first long sits between the two segments, so it must be read after the first segment
        // has finished loading.
        this.firstValue = this.context.readLong();
        ByteData data2 = new ByteData(this.context);
        this.secondBuffer = data2;
        data2.load();
        this.secondValue = this.context.readLong();
        // modified is cleared only after all four fields are read.
        this.modified = false;
    }

    @Override // unnamed.ControllerBase
    public final void write() {
        beginWrite();
        this.firstBuffer.store(this.context);
        this.context.writeLong(this.firstValue);
        this.secondBuffer.store(this.context);
        this.context.writeLong(this.secondValue);
    }
}
