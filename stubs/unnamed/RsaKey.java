// Stand-in for RsaKey (outside code): the embedded SSH library's Kaitai struct of an ssh-rsa public key blob body (mpints e and n, each an SSH string).
package unnamed;

public class RsaKey extends ControllerBase {
    public ly exponent, modulus;

    public RsaKey(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        exponent = new ly(in);
        exponent._read();
        modulus = new ly(in);
        modulus._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        exponent._write(_io);
        modulus._write(_io);
    }

    @Override
    public void _check() {
        exponent._check();
        modulus._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
