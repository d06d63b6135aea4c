// Stand-in for the embedded SSH library's Kaitai struct of a message without a struct of its own:
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of a message without a struct of its own: the body as read. */
public class RawPayload extends ControllerBase {
    public byte[] bytes;

    public RawPayload(ArrayBackedBuffer io) {
        super(io);
    }

    public RawPayload() {
        super(null);
    }

    @Override
    public void _read() {
        bytes = _io.readBytesFull();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeBytes(bytes);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
