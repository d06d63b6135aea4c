// Stand-in for the embedded SSH library's Kaitai struct of the streamlocal-forward@openssh.com global request
// data.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the streamlocal-forward@openssh.com global request data. */
public class StreamlocalForwardPayload extends ControllerBase {
    public ByteData socketPath;

    public StreamlocalForwardPayload(ArrayBackedBuffer io) {
        super(io);
    }

    public StreamlocalForwardPayload() {
        super(null);
    }

    @Override
    public void _read() {
        socketPath = new ByteData(io);
        socketPath._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        socketPath._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
