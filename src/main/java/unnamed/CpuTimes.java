package unnamed;

/** Cumulative CPU time counters of a server: all time and idle time, in the server's units. */
public final class CpuTimes {
    public final long total;
    public final long idle;

    public CpuTimes(long total, long idle) {
        this.total = total;
        this.idle = idle;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CpuTimes && ((CpuTimes) other).total == this.total && ((CpuTimes) other).idle == this.idle;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.total) * 31 + Long.hashCode(this.idle);
    }

    @Override
    public String toString() {
        return "CpuTimes(total=" + this.total + ", idle=" + this.idle + ")";
    }
}
