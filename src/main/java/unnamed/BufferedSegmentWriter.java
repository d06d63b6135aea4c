/*
 * Holds one ByteData segment read from and written back to a shared ArrayBackedBuffer context.
 * read must run before validate or write, because only read assigns the buffer field.
 */
package unnamed;

public final class BufferedSegmentWriter extends ControllerBase {
    public ByteData buffer;

    public BufferedSegmentWriter(ArrayBackedBuffer context) {
        super(context);
    }

    @Override // unnamed.ControllerBase
    public final void reset() {
        this.modified = false;
    }

    @Override // unnamed.ControllerBase
    public final void validate() {
        // Calling getClass on a null buffer throws NullPointerException, so validation fails if
        // read has not run.
        this.buffer.getClass();
    }

    @Override // unnamed.ControllerBase
    public final void read() {
        ByteData data = new ByteData(this.context);
        this.buffer = data;
        data.load();
        this.modified = false;
    }

    @Override // unnamed.ControllerBase
    public final void write() {
        // beginWrite runs before the segment is stored, so any preparation done by the base class
        // happens before the bytes reach the context.
        beginWrite();
        this.buffer.store(this.context);
    }
}
