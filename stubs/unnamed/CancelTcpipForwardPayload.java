// Stand-in for the embedded SSH library's Kaitai struct of the cancel-tcpip-forward global request data.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the cancel-tcpip-forward global request data. */
public class CancelTcpipForwardPayload extends ControllerBase {
    public ByteData address;
    public long port;

    public CancelTcpipForwardPayload(ArrayBackedBuffer io) {
        super(io);
    }

    public CancelTcpipForwardPayload() {
        super(null);
    }

    @Override
    public void _read() {
        address = new ByteData(io);
        address._read();
        port = _io.readU4be();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        address._write(_io);
        _io.writeU4be(port);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
