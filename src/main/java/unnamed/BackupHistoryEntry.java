/*
 * Immutable value record of one backup history entry, holding an id, a creation time and a remote
 * flag. Equality, hashing and text form each use all three fields.
 */
package unnamed;

public final class BackupHistoryEntry {
    public final String entryId;
    public final long createdAt;
    public final boolean remote;

    public BackupHistoryEntry(String str, long j, boolean z) {
        this.entryId = str;
        this.createdAt = j;
        this.remote = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BackupHistoryEntry) {
                BackupHistoryEntry backupHistoryEntry = (BackupHistoryEntry) obj;
                if (Objects2.equal(this.entryId, backupHistoryEntry.entryId) && this.createdAt == backupHistoryEntry.createdAt && this.remote == backupHistoryEntry.remote) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies entryId's hash by 31, mixes in createdAt through HashUtils.mixLong, then adds
        // remote's Boolean hash. A null entryId makes this throw NullPointerException.
        return Boolean.hashCode(this.remote) + HashUtils.mixLong(this.entryId.hashCode() * 31, 31, this.createdAt);
    }

    @Override
    public final String toString() {
        return "BackupHistoryEntry(id=" + this.entryId + ", createdAt=" + this.createdAt + ", remote=" + this.remote + ")";
    }
}
