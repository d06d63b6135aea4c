// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_REQUEST (98), body only, as sent:
package unnamed;

/**
 * Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_REQUEST (98), body
 * only, as sent: recipient channel (type), request name, want-reply, then the request-specific
 * data.
 */
public class ChannelOpenRequest extends ControllerBase {
    public int type;
    public ByteData name;
    public short wantReply;
    public byte[] data = new byte[0];

    public ChannelOpenRequest(ArrayBackedBuffer io) {
        super(io);
    }

    public void build() {
        _check();
    }

    @Override
    public void _read() {
        type = (int) _io.readU4be();
        name = new ByteData(io);
        name._read();
        wantReply = (short) _io.readU1();
        data = _io.readBytesFull();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(type & 0xffffffffL);
        name._write(_io);
        _io.writeU1(wantReply);
        _io.writeBytes(data);
    }

    @Override
    public void _check() {
        if (name == null) throw new IllegalStateException("channel request without a name");
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
