// Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_KEX_DH_GEX_GROUP (31):
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_KEX_DH_GEX_GROUP (31): safe prime p and generator g as mpints. */
public class DhGexGroup extends ControllerBase {
    public ByteData p;
    public ByteData g;

    public DhGexGroup(ArrayBackedBuffer io) {
        super(io);
    }

    public DhGexGroup() {
        super(null);
    }

    @Override
    public void _read() {
        p = new ByteData(io);
        p._read();
        g = new ByteData(io);
        g._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        p._write(_io);
        g._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
