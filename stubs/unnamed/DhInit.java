// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_KEXDH_INIT (30), body only; the public
// value is an mpint.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_KEXDH_INIT (30), body only; the public value is an mpint. */
public class DhInit extends ControllerBase {
    public ByteData publicValue;

    public DhInit(ArrayBackedBuffer io) {
        super(io);
    }

    public DhInit() {
        super(null);
    }

    @Override
    public void _read() {
        publicValue = new ByteData(io);
        publicValue._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        publicValue._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
