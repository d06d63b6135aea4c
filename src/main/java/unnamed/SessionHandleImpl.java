/*
 * Session-kind handle over a Client. It copies the window and packet sizes at construction,
 * forwards pump to the client, and reports openness from the client's live state. Equality and
 * hash follow the wrapped client alone, so two handles over one client are equal.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SessionHandleImpl implements SessionHandle {
    public final Client channel;
    public final int initialWindow;
    public final int maxPacket;

    @Override
    public final int getInitialWindow() {
        return this.initialWindow;
    }

    @Override
    public final Integer getMaxPacket() {
        // The int field is boxed on return, so the result is never null.
        return this.maxPacket;
    }

    public SessionHandleImpl(Client channel) {
        this.channel = channel;
        // Both sizes are read once here; later changes on the client do not show in the getters.
        this.initialWindow = channel.initialWindowSize;
        this.maxPacket = channel.maxPacketSize;
    }

    @Override
    public final ChannelType getKind() {
        return ChannelType.SESSION;
    }

    @Override
    public final Object pump(TransferSink transferSink) {
        Object q = this.channel.pump(transferSink);
        // The suspension marker is passed through so the caller suspends too; any other result is
        // replaced with Unit.
        if (q == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return q;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionHandleImpl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, ((SessionHandleImpl) obj).channel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.channel.hashCode();
    }

    @Override
    public final boolean isOpen() {
        // The handle counts as open only when closed is false and job.b() is true.
        return !this.channel.closed && this.channel.job.b();
    }

    @Override
    public final String toString() {
        return "Session(channel=" + this.channel + ")";
    }
}
