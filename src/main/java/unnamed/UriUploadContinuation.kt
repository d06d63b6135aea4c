package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import unnamed.ErrorCode2 as ErrorCode

/** Downloads the WebDAV backup and decrypts it for the import preview. */
class UriUploadContinuation(
    private val manager: VaultSyncManager,
    private val passphrase: String?,
    private val remember: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (VaultSyncManager) -> Unit {
    override suspend fun invoke(p1: VaultSyncManager) {
        downloadRemote(manager, passphrase, remember)
    }
}

private suspend fun downloadRemote(
    manager: VaultSyncManager,
    unlockPassword: String?,
    saveBiometric: Boolean
) {
    val identity = manager.identity
    val deviceKey = manager.crypto.locate(identity)
    // No backup on the server throws before the state becomes DECRYPTING, so nothing needs zeroing yet.
    val encryptedKey = manager.crypto.download(identity, deviceKey)
        ?: throw VaultException(ErrorCode.NETWORK)
    // Every failure after downloading still reaches the zeroing below.
    try {
        manager.updateState { it.copy(stage = SyncOptions.DECRYPTING) }
        val deviceId = CryptoEngine.recordName(identity)
        val unlockKey = manager.unlock(
            unlockPassword,
            deviceId,
            saveBiometric,
            null,
            { manager.crypto.open(encryptedKey.data, it) }
        )
        // Digest before the finally block zeroes these bytes, or the sync record would name zeros.
        val wrappedKeyBase64 = CryptoEngine.encode(encryptedKey.digest)
        manager.prepareRevision(unlockKey, deviceId, wrappedKeyBase64)
    } finally {
        // Clear the downloaded backup once it is no longer needed.
        encryptedKey.data.fill(0)
    }
}

internal suspend fun importFromUri(
    manager: VaultSyncManager,
    uri: Uri,
    unlockPassword: String?,
    saveBiometric: Boolean
) {
    val raw = manager.resolver.openInputStream(uri)?.use {
        // Reads at most 16 * 1024 * 1024 = 16,777,216 bytes; the stream is closed before unlocking
        // starts.
        it.readBytesLimited(16 * 1024 * 1024)
    } ?: throw VaultException(ErrorCode.STORAGE)
    try {
        manager.updateState { it.copy(stage = SyncOptions.DECRYPTING) }
        val unlockKey = manager.unlock(
            unlockPassword,
            "manual",
            saveBiometric,
            null,
            { manager.crypto.open(raw, it) }
        )
        manager.prepareRevision(unlockKey, null, null)
    } finally {
        // Runs on success and on any unlock or decryption failure.
        wipe(raw)
    }
}
