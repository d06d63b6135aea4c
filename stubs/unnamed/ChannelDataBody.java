// Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_CHANNEL_DATA (94).
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_CHANNEL_DATA (94). */
public class ChannelDataBody extends ControllerBase {
    public long recipient;
    public ByteData data;

    public ChannelDataBody(ArrayBackedBuffer io) {
        super(io);
    }

    public ChannelDataBody() {
        super(null);
    }

    @Override
    public void _read() {
        recipient = _io.readU4be();
        data = new ByteData(io);
        data._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(recipient);
        data._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
