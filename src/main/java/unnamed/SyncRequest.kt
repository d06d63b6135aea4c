package unnamed

import java.util.UUID

/**
 * What a sync attempt started from: the vault revision and snapshot read together, the manager's
 * version and the app-lock generation at the start, and the end of its five-minute window. [id]
 * names the attempt, for example in an upload waiting for confirmation.
 */
class SyncRequest(record: Pair<Long, VaultSnapshot>, @JvmField val version: Long, @JvmField val keyVersion: Long, @JvmField val expiresAt: Long) {
    @JvmField
    val revision: Long = record.first

    @JvmField
    val snapshot: VaultSnapshot = record.second

    @JvmField
    val id: String = UUID.randomUUID().toString()
}
