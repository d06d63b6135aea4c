// Stand-in for SkEcdsaKey (outside code): the embedded SSH library's Kaitai struct of an sk-ecdsa-sha2-nistp256@openssh.com public key blob body (curve name string, point string, application string).
package unnamed;

public class SkEcdsaKey extends ControllerBase {
    public ly curve, point, application;

    public SkEcdsaKey(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        curve = new ly(in);
        curve._read();
        point = new ly(in);
        point._read();
        application = new ly(in);
        application._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        curve._write(_io);
        point._write(_io);
        application._write(_io);
    }

    @Override
    public void _check() {
        curve._check();
        point._check();
        application._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
