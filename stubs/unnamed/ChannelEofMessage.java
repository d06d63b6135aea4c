// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_EOF (96), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_EOF (96), body only. */
public class ChannelEofMessage extends ControllerBase {
    public long recipientChannel;

    public ChannelEofMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public ChannelEofMessage() {
        super(null);
    }

    @Override
    public void _read() {
        recipientChannel = _io.readU4be();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(recipientChannel);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
