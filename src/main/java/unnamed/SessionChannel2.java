/*
 * A ChannelEntry of type SESSION that pairs a fixed local channel number with a remote number,
 * which stays null until setRemoteNumber assigns it. It also keeps a deferred callback, a
 * lifecycle object and a confirmation function. equals and hashCode cover all five fields,
 * including the mutable remote number.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class SessionChannel2 implements ChannelEntry {
    public final Function2 onConfirmed;
    public final Callback deferred;
    public final ChannelImpl lifecycle;
    public final int localNumber;
    /**
     * Null means no remote number has been assigned yet; hashCode counts a null here as 0.
     */
    public Integer remoteNumber;

    public SessionChannel2(int localNumber, Callback deferred, ChannelImpl channelImpl, ChannelConfirmCoroutine channelConfirmCoroutine) {
        this.localNumber = localNumber;
        this.deferred = deferred;
        this.lifecycle = channelImpl;
        this.remoteNumber = null;
        this.onConfirmed = channelConfirmCoroutine;
    }

    @Override
    public final int getLocalNumber() {
        return this.localNumber;
    }

    @Override
    public final Integer getRemoteNumber() {
        return this.remoteNumber;
    }

    @Override
    public final void setRemoteNumber(Integer num) {
        // This changes a value that equals and hashCode read, so the entry's hash is different
        // before and after the remote number is assigned.
        this.remoteNumber = num;
    }

    @Override
    public final ChannelType getType() {
        return ChannelType.SESSION;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionChannel2)) {
            return false;
        }
        SessionChannel2 other = (SessionChannel2) obj;
        if (this.localNumber != other.localNumber) {
            return false;
        }
        // deferred and lifecycle are compared by identity, remoteNumber by value with nulls
        // allowed, and onConfirmed by its own equals.
        if (this.deferred != other.deferred) {
            return false;
        }
        if (this.lifecycle == other.lifecycle && Intrinsics.areEqual(this.remoteNumber, other.remoteNumber)) {
            return this.onConfirmed.equals(other.onConfirmed);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with a multiplier of 31 in the order local, deferred, lifecycle,
        // remote, onConfirmed.
        return ((this.remoteNumber == null ? 0 : this.remoteNumber.hashCode()) + ((this.lifecycle.hashCode() + ((this.deferred.hashCode() + (Integer.hashCode(this.localNumber) * 31)) * 31)) * 31)) * 31 + this.onConfirmed.hashCode();
    }

    @Override
    public final String toString() {
        return "Session(localChannelNumber=" + this.localNumber + ", deferred=" + this.deferred + ", lifecycle=" + this.lifecycle + ", remoteChannelNumber=" + this.remoteNumber + ", onConfirmed=" + this.onConfirmed + ')';
    }
}
