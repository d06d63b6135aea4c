/*
 * Immutable open-channel request carrying the channel type, local channel number, initial window
 * size, maximum packet size and a send callback. equals and hashCode use the same five fields, so
 * equal messages hash alike and can serve as map keys. toString renders all five as
 * OpenChannel(...).
 */
package unnamed;

public final class OpenChannelMessage extends ChannelMessage {

    public final String channelType;
    public final int localChannelNumber;
    public final int initialWindowSize;
    public final int maxPacketSize;
    public final SuspendLambda3 send;

    public OpenChannelMessage(String channelType, int localChannelNumber, int initialWindowSize, int maxPacketSize, SuspendLambda3 send) {
        this.channelType = channelType;
        this.localChannelNumber = localChannelNumber;
        this.initialWindowSize = initialWindowSize;
        this.maxPacketSize = maxPacketSize;
        this.send = send;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpenChannelMessage) {
                OpenChannelMessage other = (OpenChannelMessage) o;
                // channelType must be non-null because it is dereferenced here; send may be null
                // and is compared through Objects2.equal.
                if (this.channelType.equals(other.channelType)
                        && this.localChannelNumber == other.localChannelNumber
                        && this.initialWindowSize == other.initialWindowSize
                        && this.maxPacketSize == other.maxPacketSize) {
                    return Objects2.equal(this.send, other.send);
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, in the same order equals checks them; a
        // null send contributes 0.
        int hash = this.channelType.hashCode();
        hash = (hash * 31) + this.localChannelNumber;
        hash = (hash * 31) + this.initialWindowSize;
        hash = (hash * 31) + this.maxPacketSize;
        int sendHash = this.send == null ? 0 : this.send.hashCode();
        return (hash * 31) + sendHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OpenChannel(channelType=");
        sb.append(this.channelType);
        sb.append(", localChannelNumber=");
        sb.append(this.localChannelNumber);
        sb.append(", initialWindowSize=");
        // The window size, the max packet size and the send label are passed to
        // Outlines.appendFields; the final text relies on it appending them in argument order.
        Outlines.appendFields(sb, this.initialWindowSize, ", maxPacketSize=", this.maxPacketSize, ", send=");
        sb.append(this.send);
        sb.append(")");
        return sb.toString();
    }
}
