// Stand-in for Ed448Key (outside code): the embedded SSH library's Kaitai struct of an ssh-ed448 public key blob body (one string: the 57-byte key).
package unnamed;

public class Ed448Key extends ControllerBase {
    public ly inner;

    public Ed448Key(ArrayBackedBuffer io) {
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
