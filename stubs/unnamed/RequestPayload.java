// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_SERVICE_REQUEST (5).
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_SERVICE_REQUEST (5). */
public class RequestPayload extends ControllerBase {
    public ByteData serviceName;

    public RequestPayload(ArrayBackedBuffer io) {
        super(io);
    }

    public RequestPayload() {
        super(null);
    }

    @Override
    public void _read() {
        serviceName = new ByteData(io);
        serviceName._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        serviceName._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
