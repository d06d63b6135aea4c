/*
 * KexPacket carrying one service name; equality, hash and text all come from that name.
 */
package unnamed;

public final class ReceiveServiceAccept extends KexPacket {
    public final String service;

    public ReceiveServiceAccept(String service) {
        super();
        this.service = service;
    }

    @Override public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ReceiveServiceAccept)) {
            return false;
        }

        if(!nn.k(this.service, ((ReceiveServiceAccept)other).service)) {
            return false;
        }

        return true;
    }

    @Override public final int hashCode() {
        // service must be non-null to hash.
        return this.service.hashCode();
    }

    @Override public final String toString() {
        // A service of abc prints as ReceiveServiceAccept(service=abc).
        return StringConcat.join("ReceiveServiceAccept(service=", this.service, ")");
    }
}
