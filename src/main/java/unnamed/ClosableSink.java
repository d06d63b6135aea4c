package unnamed;

import kotlin.Unit;

public final class ClosableSink implements SessionSink {
    public final EditorSession dispatcher;
    public final CompletableState signal;

    public ClosableSink(EditorSession dispatcher) {
        this.dispatcher = dispatcher;
        this.signal = ChannelFactory.create(0, null, null, 7);
    }

    @Override
    public final void close() {
        // trySend never suspends, and its result is ignored.
        this.signal.trySend(Unit.INSTANCE);
    }
}
