// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_OPEN_FAILURE (92), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_OPEN_FAILURE (92), body only. */
public class ChannelOpenFailureMessage extends ControllerBase {
    public int recipientChannel;
    public int reasonCode;
    public ByteData description;
    public ByteData languageTag;

    public ChannelOpenFailureMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public ChannelOpenFailureMessage() {
        super(null);
    }

    @Override
    public void _read() {
        recipientChannel = (int) _io.readU4be();
        reasonCode = (int) _io.readU4be();
        description = new ByteData(io);
        description._read();
        languageTag = new ByteData(io);
        languageTag._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(recipientChannel & 0xffffffffL);
        _io.writeU4be(reasonCode & 0xffffffffL);
        description._write(_io);
        languageTag._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
