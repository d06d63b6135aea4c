// Stand-in for PrimaryPayload (outside code): the embedded SSH library's Kaitai struct of the SSH_MSG_KEX_ECDH_INIT body
// (RFC 5656 section 4): one string, the client's ephemeral public key Q_C.
package unnamed;

public class PrimaryPayload extends ControllerBase {
    public ByteData clientPublicKey;

    public PrimaryPayload(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        clientPublicKey = new ByteData((ArrayBackedBuffer) _io);
        clientPublicKey._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        clientPublicKey._write(_io);
    }

    @Override
    public void _check() {
        clientPublicKey._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
