// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_CLOSE (97), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_CLOSE (97), body only. */
public class ChannelCloseMessage extends ControllerBase {
    public long recipientChannel;

    public ChannelCloseMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public ChannelCloseMessage() {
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
