// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_OPEN_CONFIRMATION (91), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_CHANNEL_OPEN_CONFIRMATION (91), body only. */
public class ChannelOpenConfirmationMessage extends ControllerBase {
    public long recipientChannel;
    public long senderChannel;
    public long initialWindowSize;
    public long maximumPacketSize;

    public ChannelOpenConfirmationMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public ChannelOpenConfirmationMessage() {
        super(null);
    }

    @Override
    public void _read() {
        recipientChannel = _io.readU4be();
        senderChannel = _io.readU4be();
        initialWindowSize = _io.readU4be();
        maximumPacketSize = _io.readU4be();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(recipientChannel);
        _io.writeU4be(senderChannel);
        _io.writeU4be(initialWindowSize);
        _io.writeU4be(maximumPacketSize);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }

    public long getRemoteChannel() { return senderChannel; }
    public long getInitialWindow() { return initialWindowSize; }
    public long getMaxPacketSize() { return maximumPacketSize; }
}
