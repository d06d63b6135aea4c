/*
 * Prepares a vault sync for one SyncRequest: it resets the store's key state, unlocks key material
 * for the request's identity, and downloads the remote revision. If the server's revision digest
 * differs from the locally saved one, it marks the vault active and restarts the revision check;
 * otherwise it passes the new KeyState to syncRevisions. Any exception wipes the unlock result,
 * clears the key state and is rethrown.
 */
package unnamed

import java.io.File
import java.util.Arrays
import kotlin.coroutines.Continuation

class RevisionFetcher(
    private val store: VaultSyncManager,
    private val tag: String?,
    private val force: Boolean,
) : suspend (SyncRequest) -> Unit {
    /**
     * The continuation argument is ignored.
     */
    constructor(store: VaultSyncManager, tag: String?, force: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(store, tag, force)

    override suspend fun invoke(network: SyncRequest) {
        store.clearKeyState()
        store.updateState { it.copy(activeVaultId = null) }

        // A vault without a WebDAV target fails with INVALID before anything is unlocked.
        val key = network.snapshot.identity ?: throw VaultException(ErrorCode2.INVALID)
        val item = CryptoEngine.recordName(key)

        // The lambda seals the snapshot without its identity, using the value unlock passes in.
        val result = store.unlock(tag, item, force, network) { store.crypto.seal(network.snapshot.withoutIdentity(), it, DefaultClock()) }
        try {
            store.ensureCurrent(network)
            val keys = store.crypto
            val revision = keys.download(key, keys.locate(key))
            val session = KeyState(network.id, key, result, revision, network)
            store.keyState = session
            // ensureCurrent runs both before the download and after keyState is published.
            store.ensureCurrent(network)
            if (revision != null) {
                val file = File(store.storage().revisionsDir, item)
                // The raw bytes are zero-filled in the finally block, so they are wiped even if
                // decoding throws.
                val local = store.storage().read(file, "revisions")
                val stored =
                    if (local == null) {
                        null
                    } else {
                        try {
                            Strings.fromBytes(local)
                        } finally {
                            Arrays.fill(local, 0.toByte())
                        }
                    }
                // The server copy is not the one this device last synced
                if (stored != CryptoEngine.encode(revision.digest)) {
                    // On a mismatch the upload waits for confirmUpload and syncRevisions is skipped.
                    // A missing file leaves stored null.
                    store.updateState { it.copy(activeVaultId = session.id) }
                    store.restartRevisionCheck(network)
                    return
                }
            }
            // Also reached when no revision was downloaded, since the comparison then does not
            // run.
            store.syncRevisions(session, network)
        } catch (e: Exception) {
            // Zero-fills the unlock result before the key state is cleared and the error
            // propagates.
            result.fill(0)
            store.clearKeyState()
            throw e
        }
    }
}
