// Stand-in for the embedded SSH library's Kaitai struct of the channel-open data of a type without a struct
// of its own.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the channel-open data of a type without a struct of its own. */
public class DefaultChannelState extends ControllerBase {
    public byte[] bytes;

    public DefaultChannelState(ArrayBackedBuffer io) {
        super(io);
    }

    public DefaultChannelState() {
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
