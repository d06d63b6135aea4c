// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_KEX_DH_GEX_REQUEST (34), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_KEX_DH_GEX_REQUEST (34), body only. */
public class DhGexRequest extends ControllerBase {
    public long minBits;
    public int preferredBits;
    public long maxBits;

    public DhGexRequest(ArrayBackedBuffer io) {
        super(io);
    }

    public DhGexRequest() {
        super(null);
    }

    @Override
    public void _read() {
        minBits = _io.readU4be();
        preferredBits = (int) _io.readU4be();
        maxBits = _io.readU4be();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(minBits);
        _io.writeU4be(preferredBits & 0xffffffffL);
        _io.writeU4be(maxBits);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
