// Stand-in for the embedded SSH library's Kaitai struct of the keepalive@openssh.com global request data,
// which is empty.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the keepalive@openssh.com global request data, which is empty. */
public class KeepalivePayload extends ControllerBase {


    public KeepalivePayload(ArrayBackedBuffer io) {
        super(io);
    }

    public KeepalivePayload() {
        super(null);
    }

    @Override
    public void _read() {
        dirty = false;
    }

    @Override
    public void _write_Seq() {
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }

    /** Whether the request this data belongs to wants a reply; not part of the data. */
    public boolean wantReply;
}
