// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_KEX_ECDH_INIT (30), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_KEX_ECDH_INIT (30), body only. */
public class EcdhInit extends ControllerBase {
    public ByteData publicKey;

    public EcdhInit(ArrayBackedBuffer io) {
        super(io);
    }

    public EcdhInit() {
        super(null);
    }

    @Override
    public void _read() {
        publicKey = new ByteData(io);
        publicKey._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        publicKey._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
