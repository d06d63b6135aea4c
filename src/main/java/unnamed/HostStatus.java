package unnamed;

/** A host's last known status, shown under the host row; label is the text shown. */
public final class HostStatus {
    public final String label;

    public HostStatus(String label) {
        this.label = label;
    }
}
