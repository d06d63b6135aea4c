/*
 * Packet carrying a single long sequence value. read() takes one long from the stream, write()
 * emits the header and then that long, and validate() accepts any value, clearing invalid without
 * checks.
 */
package unnamed;

public final class SequenceNumberPacket extends ControllerBase {
    public long sequence;

    @Override // unnamed.ControllerBase
    public final void validate() {
        this.invalid = false;
    }

    @Override // unnamed.ControllerBase
    public final void clear() {
    }

    @Override // unnamed.ControllerBase
    public final void read() {
        this.sequence = this.stream.readSequentialSample();
        this.invalid = false;
    }

    @Override // unnamed.ControllerBase
    public final void write() {
        writeHeader();
        this.stream.writeLong(this.sequence);
    }

    public SequenceNumberPacket(ArrayBackedBuffer componentContext) {
        super(componentContext);
    }
}
