// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_WINDOW_ADJUST (93), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_WINDOW_ADJUST (93), body only. */
public class ChannelWindowAdjustMessage extends ControllerBase {
    public int channelNumber;
    public int requestType;

    public ChannelWindowAdjustMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public ChannelWindowAdjustMessage() {
        super(null);
    }

    @Override
    public void _read() {
        channelNumber = (int) _io.readU4be();
        requestType = (int) _io.readU4be();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(channelNumber & 0xffffffffL);
        _io.writeU4be(requestType & 0xffffffffL);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
