/*
 * Invoked with an entry and a name, it finds the snapshot record for that entry and passes it to
 * openChannel, along with a lookup request and an error handler.
 */
package unnamed

class ChannelLookupJob(
    val snapshot: VaultSnapshot,
    val connection: SshConnection,
    val origin: SessionEntry,
    val enabled: Boolean,
    val stamp: Long,
    val label: String,
) : suspend (SessionEntry, String) -> Unit {
    override suspend fun invoke(entry: SessionEntry, name: String) {
        // Null when no record's id equals the entry's sessionId; passed on unchanged.
        val record = snapshot.records.firstOrNull { it.id == entry.sessionId }
        DelegatableNodeUtils.openChannel(
            entry, record, name,
            ChannelLookupRequest(connection, snapshot, record, origin, enabled, stamp, label, null),
            LookupErrorHandler(connection, 5)
        )
    }
}
