/*
 * Tracks one stream's running total and its acknowledged part, both of which only grow. update
 * adds non-negative deltas under the object's monitor and requires that acknowledged never exceeds
 * total. unacknowledged reports the gap under the same monitor.
 */
package unnamed;

public final class WindowCounter {
    public long total;
    public long acknowledged;
    public final int streamId;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    // Each set bit of mask leaves the matching amount at its default of zero.
    public static void update(WindowCounter counter, long totalDelta, long acknowledgedDelta, int mask) {
        if ((mask & 1) != 0) {
            totalDelta = 0;
        }
        if ((mask & 2) != 0) {
            acknowledgedDelta = 0;
        }
        // Both checks and both additions happen under the lock that unacknowledged also takes, so
        // that call sees both additions or neither.
        synchronized (counter) {
            // A negative delta throws here, before either field changes.
            if (!(totalDelta >= 0)) {
                throw new IllegalStateException("Check failed.");
            }
            boolean acknowledgedValid = false;
            if (acknowledgedDelta >= 0) {
                acknowledgedValid = true;
            }
            if (!acknowledgedValid) {
                throw new IllegalStateException("Check failed.");
            }
            long newTotal = counter.total + totalDelta;
            counter.total = newTotal;
            long newAcknowledged = counter.acknowledged + acknowledgedDelta;
            counter.acknowledged = newAcknowledged;
            // The check runs after both fields are written, so a failure leaves the new values in
            // place. Example: with total 10 and acknowledged 8, deltas of 0 and 5 make
            // acknowledged 13, which then throws.
            if (!(newAcknowledged <= newTotal)) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    public final synchronized long unacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public final String toString() {
        // Example: total 100 and acknowledged 40 print unacknowledged=60.
        long unacknowledged = unacknowledged();
        StringBuilder sb = new StringBuilder("WindowCounter(streamId=");
        sb.append(this.streamId);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", acknowledged=");
        sb.append(this.acknowledged);
        sb.append(", unacknowledged=");
        sb.append(unacknowledged);
        sb.append(")");
        return sb.toString();
    }
}
