package unnamed

import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation

/** Writes the export that prepareExport encrypted to the document [uri] the user picked. */
class LocalImportJob(
    private val manager: VaultSyncManager,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (VaultSyncManager) -> Unit {
    override suspend fun invoke(p1: VaultSyncManager) {
        val holder = synchronized(manager) { manager.secretState } ?: throw VaultException(ErrorCode2.INVALID)
        val data = holder.payload as ByteArray
        // "wt" truncates, so a shorter export leaves no old bytes behind.
        val stream = manager.resolver.openOutputStream(uri, "wt") ?: throw VaultException(ErrorCode2.STORAGE)
        stream.use { it.write(data) }
        synchronized(manager) {
            if (manager.secretState === holder) {
                data.fill(0)
                manager.secretState = null
            }
        }
        manager.updateState { it.copy(awaitingInput = false, completed = true) }
    }
}

/**
 * kind 1 lists the history copies on the WebDAV server ([remote] false clears the list, since the
 * device keeps none); kind 0 forgets a saved passphrase: the WebDAV target's, with its sync
 * record, when [remote], else the one for backup files.
 */
class BackupCleanupJob(
    private val manager: VaultSyncManager,
    private val remote: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte
) : suspend (VaultSyncManager) -> Unit {
    override suspend fun invoke(p1: VaultSyncManager) {
        if (kind.toInt() == 1) {
            val entries = if (remote) manager.crypto.history(manager.identity) else emptyList()
            manager.updateState { it.copy(history = entries) }
            return
        }
        val store = manager.storage()
        if (remote) {
            val name = CryptoEngine.recordName(manager.identity)
            File(store.passwordsDir, name).delete()
            File(store.revisionsDir, name).delete()
        } else {
            File(store.passwordsDir, VaultSyncManager.MANUAL).delete()
        }
        manager.refreshPasswords()
    }
}

/** Fetches and decrypts a history copy from the WebDAV server for the import preview. */
class EntryUpdateLambda(
    private val entry: BackupHistoryEntry,
    private val manager: VaultSyncManager,
    private val passphrase: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (VaultSyncManager) -> Unit {
    override suspend fun invoke(p1: VaultSyncManager) {
        val identity = manager.identity
        val blob = manager.crypto.download(identity, manager.crypto.historyLocation(identity, entry.entryId))
            ?: throw VaultException(ErrorCode2.INVALID)
        try {
            manager.updateState { it.copy(stage = SyncOptions.DECRYPTING) }
            val record = manager.unlock(passphrase, CryptoEngine.recordName(identity), false, null) { manager.crypto.open(blob.data, it) }
            // An older copy is not the server's current one, so no sync record goes with it.
            manager.prepareRevision(record, null, null)
        } finally {
            wipe(blob.data)
        }
    }
}

/**
 * Changes the WebDAV target in the vault: kind 0 removes it, any other kind saves [settings]. A
 * target that is removed or replaced takes its saved passphrase and sync record with it.
 */
class VaultSyncJob(
    private val manager: VaultSyncManager,
    private val settings: KeyringState?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte
) : suspend (SyncRequest) -> Unit {
    override suspend fun invoke(request: SyncRequest) {
        val target = if (kind.toInt() == 0) null else settings ?: throw VaultException(ErrorCode2.INVALID)
        if (target != null) {
            // Throws BAD_URL for an address that is not an http(s) URL.
            CryptoEngine.directory(target)
        }
        manager.ensureCurrent(request)
        manager.sessionSource.update { VaultSnapshot(8, it.profiles, it.keys, it.knownHosts, it.snippets, it.portForwards, target, it.authentications) }
        val previous = request.snapshot.identity
        if (previous != null && (target == null || CryptoEngine.recordName(previous) != CryptoEngine.recordName(target))) {
            val store = manager.storage()
            val name = CryptoEngine.recordName(previous)
            File(store.passwordsDir, name).delete()
            File(store.revisionsDir, name).delete()
        }
        manager.refreshPasswords()
    }
}
