package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;

/**
 * Each close() call becomes a Unit offered, without suspending, to a channel made by
 * ChannelFactory.
 */
public final class CloseSignal implements CloseTarget {
    public final Channel signals;

    public CloseSignal() {
        this.signals = ChannelFactory.create(0, null, null, 7);
    }

    @Override
    public final void close() {
        signals.offer(Unit.INSTANCE);
    }
}
