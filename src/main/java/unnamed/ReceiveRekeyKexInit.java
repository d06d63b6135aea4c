/*
 * Wraps a received KexInitMessage as a KexPacket. equals compares the message by reference, while
 * hashCode delegates to the message, so equal packets always hash alike.
 */
package unnamed;

public final class ReceiveRekeyKexInit extends KexPacket {
    public final KexInitMessage message;

    public ReceiveRekeyKexInit(KexInitMessage message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiveRekeyKexInit)) {
            return false;
        }
        return this.message == ((ReceiveRekeyKexInit) obj).message;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "ReceiveRekeyKexInit(msg=" + this.message + ")";
    }
}
