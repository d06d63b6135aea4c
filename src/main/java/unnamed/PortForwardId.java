/*
 * Key for a port forward identified by a string id; equal ids give equal keys and hash codes.
 */
package unnamed;

public final class PortForwardId implements ForwardKey {
    public final String forwardId;

    public PortForwardId(String str) {
        this.forwardId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PortForwardId) && this.forwardId.equals(((PortForwardId) obj).forwardId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.forwardId.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("PortForward(id=", this.forwardId, ")");
    }
}
