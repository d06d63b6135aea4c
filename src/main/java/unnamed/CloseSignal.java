package unnamed;

import kotlin.Unit;

public final class CloseSignal implements CloseTarget {
    public final CompletableState signals;

    public CloseSignal() {
        this.signals = ChannelFactory.create(0, null, null, 7);
    }

    @Override
    public final void close() {
        // Each close offers one Unit, and whether it was accepted is not checked.
        signals.offer(Unit.INSTANCE);
    }
}
