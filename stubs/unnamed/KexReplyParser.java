// Stand-in for the embedded SSH library's Kaitai struct of a key exchange method message (numbers 30 to 49):
package unnamed;

/**
 * Stand-in for the embedded SSH library's Kaitai struct of a key exchange method message
 * (numbers 30 to 49): the message number, then the body the negotiated method gives it, in
 * result. EcdhReplyParser, DhReplyParser and DhGexParser are this struct for one method each.
 */
public class KexReplyParser extends ControllerBase {
    /** 0 ECDH, 1 DH, 2 DH group exchange. */
    public final int family;
    public int messageNumber;
    public ControllerBase result;

    public KexReplyParser(ArrayBackedBuffer io, int family) {
        super(io);
        this.family = family;
    }

    @Override
    public void _read() {
        messageNumber = _io.readU1();
        if (family == 0 && messageNumber == 31) {
            result = new EcdhReplyMessage(io);
        } else if (family == 2 && messageNumber == 31) {
            result = new DhGexGroup(io);
        } else if (messageNumber == 31 || messageNumber == 33) {
            result = new DhReply(io);
        } else {
            result = new RawPayload(io);
        }
        result._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU1(messageNumber);
        result._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
