package unnamed

import java.io.File
import java.util.Arrays

class RevisionFetcher(
    private val store: VaultSyncManager,
    private val tag: String,
    private val force: Boolean,
) : suspend (SyncRequest) -> Unit {
    override suspend fun invoke(network: SyncRequest) {
        store.clearKeyState()
        store.updateState(SyncStateUpdate(2))

        // A vault without a key fails with INVALID before anything is unlocked.
        val key = network.vault.key ?: throw VaultException(ErrorCode2.INVALID)
        val item = PemUtils.keyId(key)

        val result = store.unlock(tag, item, force, network) { store }
        try {
            store.refresh(network)
            val keys = store.keys
            val revision = keys.load(key, keys.slotOf(key))
            val session = SyncSession()
            session.name = network.id
            session.key = key
            session.data = result
            session.revision = revision
            session.request = network
            store.session = session
            store.refresh(network)
            if (revision != null) {
                val file = File(store.storage.dir, item)
                val local = store.storage.read(file, "revisions")
                val stored =
                    if (local == null) {
                        null
                    } else {
                        // The raw bytes are zeroed even if decoding throws.
                        try {
                            Strings.fromBytes(local)
                        } finally {
                            Arrays.fill(local, 0.toByte())
                        }
                    }
                // Locally stored revision no longer matches the keyring's
                if (stored != PemUtils.encode(revision.digest)) {
                    // On a mismatch the store is reset and applySession is skipped. A missing file
                    // leaves stored null.
                    store.updateState(SessionStateUpdate(session, 14))
                    store.reset(network)
                    return
                }
            }
            store.applySession(session, network)
        } catch (e: Exception) {
            result.clearBytes()
            store.clearKeyState()
            throw e
        }
    }
}
