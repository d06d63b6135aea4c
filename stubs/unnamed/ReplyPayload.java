// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_IGNORE (2).
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_IGNORE (2). */
public class ReplyPayload extends ControllerBase {
    public ByteData data;

    public ReplyPayload(ArrayBackedBuffer io) {
        super(io);
    }

    public ReplyPayload() {
        super(null);
    }

    @Override
    public void _read() {
        data = new ByteData(io);
        data._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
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
