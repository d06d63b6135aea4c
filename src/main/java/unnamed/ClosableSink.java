/*
 * A SessionSink whose close does nothing but offer Unit to its own signal channel, so code
 * receiving from that channel learns of the close; the EditorSession is kept but not used here.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;

public final class ClosableSink implements SessionSink {
    public final EditorSession dispatcher;
    public final Channel signal;

    public ClosableSink(EditorSession dispatcher) {
        this.dispatcher = dispatcher;
        this.signal = ChannelFactory.create(0, null, null, 7);
    }

    @Override
    public final void close() {
        ChannelSend.trySend(this.signal, Unit.INSTANCE);
    }
}
