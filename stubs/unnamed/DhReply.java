// Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_KEXDH_REPLY and
// SSH_MSG_KEX_DH_GEX_REPLY (31, 33).
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_KEXDH_REPLY and SSH_MSG_KEX_DH_GEX_REPLY (31, 33). */
public class DhReply extends ControllerBase {
    public ByteData hostKey;
    public ByteData f;
    public ByteData signature;

    public DhReply(ArrayBackedBuffer io) {
        super(io);
    }

    public DhReply() {
        super(null);
    }

    @Override
    public void _read() {
        hostKey = new ByteData(io);
        hostKey._read();
        f = new ByteData(io);
        f._read();
        signature = new ByteData(io);
        signature._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        hostKey._write(_io);
        f._write(_io);
        signature._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
