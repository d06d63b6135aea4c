// Stand-in for DsaKey (outside code): the embedded SSH library's Kaitai struct of an ssh-dss public key blob body (mpints p, q, g and y, each an SSH string).
package unnamed;

public class DsaKey extends ControllerBase {
    public ly p, q, g, y;

    public DsaKey(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        p = new ly(in);
        p._read();
        q = new ly(in);
        q._read();
        g = new ly(in);
        g._read();
        y = new ly(in);
        y._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        p._write(_io);
        q._write(_io);
        g._write(_io);
        y._write(_io);
    }

    @Override
    public void _check() {
        p._check();
        q._check();
        g._check();
        y._check();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
