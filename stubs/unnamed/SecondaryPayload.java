// Stand-in for SecondaryPayload (outside code): the embedded SSH library's Kaitai struct of the SSH_MSG_KEX_ECDH_REPLY body
// (RFC 5656 section 4): three strings, the server's host key K_S, its ephemeral public key Q_S and the signature.
package unnamed;

public class SecondaryPayload extends ControllerBase {
    public ByteData hostKey;
    public ByteData serverPublicKey;
    public ByteData signature;

    public SecondaryPayload(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        hostKey = new ByteData(in);
        hostKey._read();
        serverPublicKey = new ByteData(in);
        serverPublicKey._read();
        signature = new ByteData(in);
        signature._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        hostKey._write(_io);
        serverPublicKey._write(_io);
        signature._write(_io);
    }

    @Override
    public void _check() {
        hostKey._check();
        serverPublicKey._check();
        signature._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
