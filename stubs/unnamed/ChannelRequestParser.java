// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_REQUEST (98), body only:
package unnamed;

/**
 * Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_REQUEST (98), body
 * only: the request-specific data is kept as read, in data.
 */
public class ChannelRequestParser extends ControllerBase {
    public long recipientChannel;
    public ByteData requestType;
    public int wantReply;
    public byte[] data;

    public ChannelRequestParser(ArrayBackedBuffer io) {
        super(io);
    }

    public String getName() {
        return requestType.getText();
    }

    @Override
    public void _read() {
        recipientChannel = _io.readU4be();
        requestType = new ByteData(io);
        requestType._read();
        wantReply = _io.readU1();
        data = _io.readBytesFull();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(recipientChannel);
        requestType._write(_io);
        _io.writeU1(wantReply);
        _io.writeBytes(data);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
