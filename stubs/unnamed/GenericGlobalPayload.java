// Stand-in for the embedded SSH library's Kaitai struct of the data of a global request without a struct of
// its own.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the data of a global request without a struct of its own. */
public class GenericGlobalPayload extends ControllerBase {
    public byte[] bytes;

    public GenericGlobalPayload(ArrayBackedBuffer io) {
        super(io);
    }

    public GenericGlobalPayload() {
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
