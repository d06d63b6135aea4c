// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_NEWCOMPRESS (8), which has no body.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_NEWCOMPRESS (8), which has no body. */
public class OpaquePayload extends ControllerBase {


    public OpaquePayload(ArrayBackedBuffer io) {
        super(io);
    }

    public OpaquePayload() {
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
}
