package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A forwarding channel as the EOF task sees it: its id, running flag, inbound data and scope. */
public class ForwardingChannel {
    public static final Logger log = LoggerFactory.getLogger(ForwardingChannel.class);

    public final int channelId;
    public volatile boolean running = true;
    public final InboundData inbound = new InboundData();
    public final ForwardScope scope = new ForwardScope();

    public ForwardingChannel(int channelId) {
        this.channelId = channelId;
    }

    /** The inbound data queue; h(cause) closes it (null: normal end of stream). */
    public static final class InboundData {
        public final Channel<byte[]> channel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);

        public boolean h(Throwable cause) {
            return channel.close(cause);
        }
    }
}
