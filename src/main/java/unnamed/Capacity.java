package unnamed;

/** A size in bytes and how much of it is used and available. */
public final class Capacity {
    public final long total;
    public final long used;
    public final long available;
    /** The total as a limit: 0 when the resource is not enabled (no swap, say). */
    public final long limit;

    public Capacity(long total, long used, long available) {
        this.total = total;
        this.used = used;
        this.available = available;
        this.limit = total;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Capacity)) {
            return false;
        }
        Capacity capacity = (Capacity) other;
        return this.total == capacity.total && this.used == capacity.used && this.available == capacity.available;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.total) * 31 + Long.hashCode(this.used)) * 31 + Long.hashCode(this.available);
    }

    @Override
    public String toString() {
        return "Capacity(total=" + this.total + ", used=" + this.used + ", available=" + this.available + ")";
    }
}
