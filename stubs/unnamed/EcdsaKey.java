// Stand-in for EcdsaKey (outside code): the embedded SSH library's Kaitai struct of an ecdsa-sha2-* public key blob body (curve name string, then the point string).
package unnamed;

public class EcdsaKey extends ControllerBase {
    public ly curve;
    public ly publicPoint;

    public EcdsaKey(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        curve = new ly(in);
        curve._read();
        publicPoint = new ly(in);
        publicPoint._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        curve._write(_io);
        publicPoint._write(_io);
    }

    @Override
    public void _check() {
        curve._check();
        publicPoint._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
