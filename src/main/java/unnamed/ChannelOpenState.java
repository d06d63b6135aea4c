/*
 * Serializes a channel open record on the shared stream in a fixed order: a key-type field, three
 * longs, then a channel-specific payload. The concrete class of that payload is chosen by the key
 * type's channelType string. onRestore reads the fields in that order and builds the matching
 * payload into channel. onWrite writes a header and then the same fields in the same order, so the
 * two methods must stay in step. onSave checks that the required parts are present. It also lets
 * the direct, forwarded and x11 payloads run their own onSave. Any channelType not listed falls
 * back to DefaultChannelState.
 */
package unnamed;

/**
 * Root state for channel open operations.
 *
 * <p>The state of the open has some bytes at the beginning which is common to all
 * channels, followed by bytes representing the specific channel type.</p>
 */
public final class ChannelOpenState extends ControllerBase {
    /**
     * Read first by onRestore. Its channelType string picks the payload class in every switch
     * below.
     */
    public KeyTypeField keyType;
    /**
     * The runtime class must match keyType.channelType, because onSave and onWrite cast it to the
     * class for that string. A mismatch throws ClassCastException.
     */
    public ControllerBase channel;
    /**
     * These three longs sit right after keyType and before the payload, in this order, both when
     * reading and when writing.
     */
    public long firstLong;
    public long secondLong;
    public long thirdLong;


    public ChannelOpenState(ArrayBackedBuffer ctx) {
        super(ctx);
    }

    @Override
    public void reset() {
        if (null == keyType.channelType)
            throw new NullPointerException();
        pending = false;
    }

    @Override
    public void onSave() {
        if (null == keyType)
            throw new NullPointerException();
        if (null == keyType.channelType)
            throw new NullPointerException();
        switch (keyType.channelType) {
            case "session":
                // Casting null succeeds, so the null check after each cast is what rejects a
                // missing payload. A payload of the wrong class fails earlier, at the cast.
                SessionChannelState sessionChannel = (SessionChannelState) channel;
                if (null == sessionChannel)
                    throw new NullPointerException();
                break;
            case "direct-tcpip":
                TwoSegmentWriter directTcpipChannel = (TwoSegmentWriter) channel;
                if (null == directTcpipChannel)
                    throw new NullPointerException();
                directTcpipChannel.onSave();
                break;
            case "direct-streamlocal@openssh.com":
                TimedTaskPair directStreamLocalChannel = (TimedTaskPair) channel;
                if (null == directStreamLocalChannel)
                    throw new NullPointerException();
                directStreamLocalChannel.onSave();
                break;
            case "forwarded-tcpip":
                ForwardedTcpipState forwardedTcpipChannel = (ForwardedTcpipState) channel;
                if (null == forwardedTcpipChannel)
                    throw new NullPointerException();
                forwardedTcpipChannel.onSave();
                break;
            case "forwarded-streamlocal@openssh.com":
                ForwardedStreamLocalState forwardedStreamLocalChannel = (ForwardedStreamLocalState) channel;
                if (null == forwardedStreamLocalChannel)
                    throw new NullPointerException();
                forwardedStreamLocalChannel.onSave();
                break;
            case "x11":
                X11ChannelState x11Channel = (X11ChannelState) channel;
                if (null == x11Channel)
                    throw new NullPointerException();
                x11Channel.onSave();
                break;
            case "tun@openssh.com":
                // For session, tun and unknown types, only the null check runs here; their own
                // onSave is not called.
                LongPairState tunChannel = (LongPairState) channel;
                if (null == tunChannel)
                    throw new NullPointerException();
                break;
            default:
                DefaultChannelState defaultChannel = (DefaultChannelState) channel;
                if (null == defaultChannel)
                    throw new NullPointerException();
                break;
        }
    }

    @Override
    public void onRestore() {
        keyType = new KeyTypeField(stream, (byte) 0);
        keyType.onRestore();
        firstLong = stream.readLong();
        secondLong = stream.readLong();
        thirdLong = stream.readLong();
        switch (keyType.channelType) {
            case "session":
                // Session and default payloads are created without calling their onRestore; only
                // their pending flag is cleared.
                channel = new SessionChannelState(stream);
                channel.pending = false;
                break;
            case "direct-tcpip": {
                TwoSegmentWriter directTcpipChannel = new TwoSegmentWriter(stream);
                // channel is assigned before the payload reads, so it is already set even if that
                // onRestore throws.
                channel = directTcpipChannel;
                directTcpipChannel.onRestore();
                break;
            }
            case "direct-streamlocal@openssh.com": {
                TimedTaskPair directStreamLocalChannel = new TimedTaskPair(stream);
                channel = directStreamLocalChannel;
                directStreamLocalChannel.onRestore();
                break;
            }
            case "forwarded-tcpip": {
                ForwardedTcpipState forwardedTcpipState = new ForwardedTcpipState(stream);
                channel = forwardedTcpipState;
                forwardedTcpipState.onRestore();
                break;
            }
            case "forwarded-streamlocal@openssh.com": {
                ForwardedStreamLocalState forwardedStreamLocalChannel = new ForwardedStreamLocalState(stream);
                channel = forwardedStreamLocalChannel;
                forwardedStreamLocalChannel.onRestore();
                break;
            }
            case "x11": {
                X11ChannelState x11Channel = new X11ChannelState(stream);
                channel = x11Channel;
                x11Channel.onRestore();
                break;
            }
            case "tun@openssh.com": {
                LongPairState tunChannel = new LongPairState(stream);
                channel = tunChannel;
                tunChannel.onRestore();
                break;
            }
            default:
                DefaultChannelState defaultChannel = new DefaultChannelState(stream);
                channel = defaultChannel;
                defaultChannel.pending = false;
                break;
        }
        // Cleared only after the whole record, payload included, has been read.
        pending = false;
    }

    @Override
    public void onWrite() {
        writeHeader();
        keyType.onWrite(stream);
        stream.writeLong(firstLong);
        stream.writeLong(secondLong);
        stream.writeLong(thirdLong);
        // Unlike onRestore, every payload kind writes itself through onWrite(stream), session and
        // default included.
        switch (keyType.channelType) {
            case "session": {
                SessionChannelState sessionChannel = (SessionChannelState) channel;
                sessionChannel.onWrite(stream);
                break;
            }
            case "direct-tcpip": {
                TwoSegmentWriter directTcpipChannel = (TwoSegmentWriter) channel;
                directTcpipChannel.onWrite(stream);
                break;
            }
            case "direct-streamlocal@openssh.com": {
                TimedTaskPair directStreamLocalChannel = (TimedTaskPair) channel;
                directStreamLocalChannel.onWrite(stream);
                break;
            }
            case "forwarded-tcpip": {
                ForwardedTcpipState forwardedTcpipChannel = (ForwardedTcpipState) channel;
                forwardedTcpipChannel.onWrite(stream);
                break;
            }
            case "forwarded-streamlocal@openssh.com": {
                ForwardedStreamLocalState forwardedStreamLocalChannel = (ForwardedStreamLocalState) channel;
                forwardedStreamLocalChannel.onWrite(stream);
                break;
            }
            case "x11": {
                X11ChannelState x11Channel = (X11ChannelState) channel;
                x11Channel.onWrite(stream);
                break;
            }
            case "tun@openssh.com": {
                LongPairState tunChannel = (LongPairState) channel;
                tunChannel.onWrite(stream);
                break;
            }
            default: {
                DefaultChannelState defaultChannel = (DefaultChannelState) channel;
                defaultChannel.onWrite(stream);
                break;
            }
        }
    }
}
