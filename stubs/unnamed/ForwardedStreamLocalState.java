// Stand-in for the embedded SSH library's Kaitai struct of the forwarded-streamlocal@openssh.com channel-open
// data.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the forwarded-streamlocal@openssh.com channel-open data. */
public class ForwardedStreamLocalState extends ControllerBase {
    public ByteData socketPath;
    public ByteData reserved;

    public ForwardedStreamLocalState(ArrayBackedBuffer io) {
        super(io);
    }

    public ForwardedStreamLocalState() {
        super(null);
    }

    @Override
    public void _read() {
        socketPath = new ByteData(io);
        socketPath._read();
        reserved = new ByteData(io);
        reserved._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        socketPath._write(_io);
        reserved._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
