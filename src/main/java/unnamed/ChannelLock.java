package unnamed;

import kotlin.jvm.functions.Function0;

/** A channel's lock task: invoked, it answers whether a local command may proceed (a Boolean). */
public class ChannelLock {
    public final Function0 lock;

    public ChannelLock(Function0 lock) {
        this.lock = lock;
    }
}
