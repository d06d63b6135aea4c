/*
 * Applies an import decision to the current vault snapshot while holding the source mutex, using
 * the revision as an optimistic lock. It throws LOCKED whenever an unlock check fails and returns
 * false on a stale revision. It also rejects encodings over 5 MiB. Otherwise it backs up the old
 * snapshot, writes and publishes the merged one, and bumps the revision.
 */
package unnamed

class VersionedPatchWriter(
    private val source: SessionSource,
    private val unlockCheck: () -> Boolean,
    private val expectedRevision: Long,
    private val base: VaultSnapshot,
    private val request: ImportDecision,
    private val storage: VaultStorage,
) {

    suspend fun write(): Boolean {
        source.mutex.lock()
        try {
            if (!unlockCheck.invoke()) throw VaultException(ErrorCode2.LOCKED)
            val xVal = source.lockState
            val dVal = source.snapshot

            // Check if unlocked
            if (xVal.value !is UnlockedState) throw VaultException(ErrorCode2.STORAGE)

            // 1) Optimistic locking: expect same revision
            if (source.revision != expectedRevision) {
                return false
            }

            // 2) Apply the request to the current snapshot
            val plain = dVal.value
            val encrypted = VaultPatcher.merge(plain, base, request)

            // 3) Block oversized writes early (limit: 5 MiB)
            val encryptedBytes = encrypted.encode()
            try {
                // 5242880 is 5 × 1024 × 1024 bytes; the encoded copy is zeroed after the check,
                // whether or not it throws.
                if (encryptedBytes.size > 5242880) throw VaultException(ErrorCode2.TOO_LARGE)
            } finally { encryptedBytes.fill(0) }

            // 4) If still unlocked, persist
            if (!unlockCheck.invoke()) throw VaultException(ErrorCode2.LOCKED)

            storage.backup(dVal.value)

            if (!unlockCheck.invoke()) throw VaultException(ErrorCode2.LOCKED)

            (source.writer as VaultWriter).write(encrypted)

            // Publish the new snapshot
            dVal.value = encrypted

            // The revision is raised only after publishing, so a caller still holding the old
            // revision gets false on its next write.
            source.revision++

            return true
        } finally { source.mutex.unlock() }
    }
}
