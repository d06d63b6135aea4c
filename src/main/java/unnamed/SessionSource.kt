package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The vault: host profiles, keys, known hosts, snippets, port forwards, authentications and the
 * WebDAV settings, kept encrypted in noBackupFilesDir/vault. [snapshot] is the current contents;
 * every change goes through [update] under [mutex], is validated as a whole, written, published
 * and then counted in [revision]. The file is read once at start; until then [lockState] is null.
 */
class SessionSource(context: Context) {
    val storage = VaultStorage(File(context.applicationContext.noBackupFilesDir, "vault"), KeyVault(context))
    val writer = VaultWriter(storage)
    val mutex = Mutex()
    @Volatile
    var revision = 0L
    val snapshot = MutableStateFlow(VaultSnapshot(null, null, null, null, null, null, null, 254))
    val lockState = MutableStateFlow<Any?>(null)

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { load() }
    }

    /** Reads and decrypts the vault file; no file is an empty vault. Does nothing once loaded. */
    suspend fun load() = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (lockState.value === UnlockedState) return@withLock
            try {
                val data = storage.read(writer.file, "vault")
                if (data != null) {
                    try {
                        snapshot.value = VaultSnapshot.decode(data)
                    } finally {
                        data.fill(0)
                    }
                }
                lockState.value = UnlockedState
            } catch (e: Exception) {
                lockState.value = VaultException(ErrorCode2.STORAGE, e)
            }
        }
    }

    /** The current revision with its snapshot, read together. */
    suspend fun loadSnapshot(): Pair<Long, VaultSnapshot> {
        load()
        return mutex.withLock { revision to snapshot.value }
    }

    /**
     * Applies [transform] to the current snapshot and stores the result. An unchanged result is
     * not written. Throws VaultException: STORAGE when the vault could not be read or written,
     * INVALID when the result breaks a vault rule, TOO_LARGE over 5 MiB.
     */
    suspend fun update(transform: (VaultSnapshot) -> VaultSnapshot): VaultSnapshot {
        load()
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                if (lockState.value !== UnlockedState) throw VaultException(ErrorCode2.STORAGE)
                val current = snapshot.value
                val next = transform(current)
                if (next == current) return@withLock current
                VaultValidation.validateConfig(next)
                storage.backup(current)
                writer.write(next)
                snapshot.value = next
                revision++
                next
            }
        }
    }
}
