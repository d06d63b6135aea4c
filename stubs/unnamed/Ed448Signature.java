// Stand-in for Ed448Signature (outside code): the embedded SSH library's Kaitai struct of an ssh-ed448 signature blob body (one string: the 114-byte signature).
package unnamed;

public class Ed448Signature extends ControllerBase {
    public ly inner;

    public Ed448Signature(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        inner = new ly((ArrayBackedBuffer) _io);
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
