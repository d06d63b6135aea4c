// Stand-in for SkEd25519Key (outside code): the embedded SSH library's Kaitai struct of an sk-ssh-ed25519@openssh.com public key blob body (the 32-byte key string, then the application string).
package unnamed;

public class SkEd25519Key extends ControllerBase {
    public ly publicKey, application;

    public SkEd25519Key(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        publicKey = new ly(in);
        publicKey._read();
        application = new ly(in);
        application._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        publicKey._write(_io);
        application._write(_io);
    }

    @Override
    public void _check() {
        publicKey._check();
        application._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
