// Stand-in for Compose's StateRecord (outside code): one snapshot's record of a state value, chained by next.
package unnamed;

public abstract class SnapshotRecord {
    public long timestamp;
    public SnapshotRecord next;

    public SnapshotRecord(long timestamp) {
        this.timestamp = timestamp;
    }

    /** StateRecord.assign: takes the other record's value. */
    public abstract void copyPayloadFrom(SnapshotRecord other);

    /** StateRecord.create(snapshotId): a new record with this record's value for the snapshot. */
    public abstract SnapshotRecord withTimestamp(long timestamp);
}
