package unnamed;

/** A host key as a connection request carries it: its fingerprint. */
public final class HostKeyInfo {
    public final String fingerprint;

    public HostKeyInfo(String fingerprint) {
        this.fingerprint = fingerprint;
    }
}
