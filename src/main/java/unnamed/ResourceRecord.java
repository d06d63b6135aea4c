package unnamed;

/** A server resource report as the screen holds it: the last snapshot, whether a query runs, and why the last one failed. */
public final class ResourceRecord {
    public final ServerResourceSnapshot snapshot;
    public final boolean loading;
    public final ErrorType error;

    public ResourceRecord(ServerResourceSnapshot snapshot, boolean loading, ErrorType error) {
        this.snapshot = snapshot;
        this.loading = loading;
        this.error = error;
    }

    /** A settled record of snapshot: not loading, no error (the mask marks the defaulted fields). */
    public ResourceRecord(ServerResourceSnapshot snapshot, int mask) {
        this(snapshot, false, null);
    }

    /** Bit i of mask set keeps field i of record (snapshot 0, loading 1, error 2), clear takes the value given. */
    public static ResourceRecord copy(ResourceRecord record, boolean loading, ErrorType error, int mask) {
        return new ResourceRecord(record.snapshot, (mask & 2) != 0 ? record.loading : loading, (mask & 4) != 0 ? record.error : error);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResourceRecord)) {
            return false;
        }
        ResourceRecord o = (ResourceRecord) other;
        return java.util.Objects.equals(snapshot, o.snapshot) && loading == o.loading && error == o.error;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(snapshot, loading, error);
    }

    @Override
    public String toString() {
        return "ResourceRecord(snapshot=" + snapshot + ", loading=" + loading + ", error=" + error + ")";
    }
}
