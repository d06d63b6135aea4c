package unnamed;

import java.nio.ByteBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A client channel: its id and the sinks its outgoing buffers and bytes are queued on; EOF from the peer closes both. */
public class QueuedClient {
    public static final Logger log = LoggerFactory.getLogger(QueuedClient.class);

    public final int channelId;
    public final SendSink<ByteBuffer> bufferSink;
    public final SendSink<byte[]> byteSink;
    public volatile boolean eofReceived;

    public QueuedClient(int channelId, int capacity) {
        this.channelId = channelId;
        this.bufferSink = new SendSink<>(capacity);
        this.byteSink = new SendSink<>(capacity);
    }

    /** The peer sent EOF: nothing more is queued. */
    public void handleEof() {
        eofReceived = true;
        bufferSink.close();
        byteSink.close();
    }
}
