/*
 * Snapshot record holding one long; copyPayloadFrom takes the value from another record of this
 * type, and withTimestamp makes a new record with the same value.
 */
package unnamed;

public final class LongPayloadState extends SnapshotRecord {
    public long payload;

    public LongPayloadState(long timestamp, long payload) {
        super(timestamp);
        this.payload = payload;
    }

    @Override
    public final void copyPayloadFrom(SnapshotRecord other) {
        this.payload = ((LongPayloadState) other).payload;
    }

    @Override
    public final SnapshotRecord withTimestamp(long newTimestamp) {
        return new LongPayloadState(newTimestamp, payload);
    }
}
