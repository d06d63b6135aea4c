// Stand-in for the embedded SSH library's Kaitai struct of the x11 channel-open data.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the x11 channel-open data. */
public class X11ChannelState extends ControllerBase {
    public ByteData originatorAddress;
    public long originatorPort;

    public X11ChannelState(ArrayBackedBuffer io) {
        super(io);
    }

    public X11ChannelState() {
        super(null);
    }

    @Override
    public void _read() {
        originatorAddress = new ByteData(io);
        originatorAddress._read();
        originatorPort = _io.readU4be();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        originatorAddress._write(_io);
        _io.writeU4be(originatorPort);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
