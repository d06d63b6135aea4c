// Stand-in for RawAuthData (outside code): the embedded SSH library's Kaitai struct of the method-specific part of a USERAUTH_REQUEST whose method is not known: the remaining bytes as they are.
package unnamed;

public class RawAuthData extends ControllerBase {
    public byte[] data = new byte[0];

    public RawAuthData(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        data = _io.readBytesFull();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeBytes(data);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
