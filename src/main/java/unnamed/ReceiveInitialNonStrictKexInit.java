/*
 * Wraps a KexInitMessage as a KexPacket value. Equality compares the held message by reference,
 * and hashCode uses the message's own hashCode. Equal wrappers therefore hash equally, but a null
 * message makes hashCode throw.
 */
package unnamed;

public final class ReceiveInitialNonStrictKexInit extends KexPacket {
    public final KexInitMessage msg;

    public ReceiveInitialNonStrictKexInit(KexInitMessage msg) {
        this.msg = msg;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReceiveInitialNonStrictKexInit)) {
            return false;
        }
        ReceiveInitialNonStrictKexInit receiveInitialNonStrictKexInit = (ReceiveInitialNonStrictKexInit)object;
        return this.msg == receiveInitialNonStrictKexInit.msg;
    }

    @Override
    public final int hashCode() {
        return this.msg.hashCode();
    }

    @Override
    public final String toString() {
        return "ReceiveInitialNonStrictKexInit(msg=" + this.msg + ")";
    }
}
