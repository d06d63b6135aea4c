// Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_KEX_ECDH_REPLY (31).
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the body of SSH_MSG_KEX_ECDH_REPLY (31). */
public class EcdhReplyMessage extends ControllerBase {
    public ByteData hostKey;
    public ByteData ephemeralKey;
    public ByteData signature;

    public EcdhReplyMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public EcdhReplyMessage() {
        super(null);
    }

    @Override
    public void _read() {
        hostKey = new ByteData(io);
        hostKey._read();
        ephemeralKey = new ByteData(io);
        ephemeralKey._read();
        signature = new ByteData(io);
        signature._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        hostKey._write(_io);
        ephemeralKey._write(_io);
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
