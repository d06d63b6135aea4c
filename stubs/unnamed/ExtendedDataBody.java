// Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_CHANNEL_EXTENDED_DATA (95).
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_CHANNEL_EXTENDED_DATA (95). */
public class ExtendedDataBody extends ControllerBase {
    public long recipient;
    public long dataType;
    public ByteData data;

    public ExtendedDataBody(ArrayBackedBuffer io) {
        super(io);
    }

    public ExtendedDataBody() {
        super(null);
    }

    @Override
    public void _read() {
        recipient = _io.readU4be();
        dataType = _io.readU4be();
        data = new ByteData(io);
        data._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(recipient);
        _io.writeU4be(dataType);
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
