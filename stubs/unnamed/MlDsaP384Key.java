// Stand-in for MlDsaP384Key (outside code): the embedded SSH library's Kaitai struct of an ssh-mldsa87-p384 signature blob body (one string holding the composite signature).
package unnamed;

public class MlDsaP384Key extends ControllerBase {
    public ly inner;

    public MlDsaP384Key(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        inner = new ly(in);
        inner._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        inner._write(_io);
    }

    @Override
    public void _check() {
        inner._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
