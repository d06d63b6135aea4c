// Stand-in for Ed25519Key (outside code): the embedded SSH library's Kaitai struct of an ssh-ed25519 public key blob body (one string: the 32-byte key).
package unnamed;

public class Ed25519Key extends ControllerBase {
    public ly publicKey;

    public Ed25519Key(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        publicKey = new ly(in);
        publicKey._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        publicKey._write(_io);
    }

    @Override
    public void _check() {
        publicKey._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
