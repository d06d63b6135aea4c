package unnamed

import android.net.Uri

private suspend fun uploadEncrypted(
    manager: VaultSyncManager,
    unlockPassword: String,
    saveBiometric: Boolean
) {
    val identity = manager.identity
    val deviceKey = manager.crypto.deriveKey(identity)
    // A null from wrap throws before the state becomes UPLOADING, so nothing needs zeroing yet.
    val encryptedKey = manager.crypto.wrap(identity, deviceKey)
        ?: throw VaultException(ErrorCode.NETWORK)
    // Every failure after wrapping still reaches the zeroing below.
    try {
        manager.updateState(VaultSyncManager.State.UPLOADING)
        val deviceId = PemUtils.fingerprint(identity)
        val unlockKey = manager.unlock(
            unlockPassword,
            deviceId,
            saveBiometric,
            null,
            KeyUnlockRequest(encryptedKey)
        )
        // Encode before the finally block zeroes these bytes, or the upload would carry zeros.
        val wrappedKeyBase64 = PemUtils.encode(encryptedKey.bytes)
        manager.uploadProfile(unlockKey, deviceId, wrappedKeyBase64)
    } finally {
        // Clear the wrapped key material once it is no longer needed.
        encryptedKey.bytes.fill(0)
    }
}

private suspend fun uploadFromUri(
    manager: VaultSyncManager,
    uri: Uri,
    unlockPassword: String,
    saveBiometric: Boolean
) {
    val raw = manager.resolver.openInputStream(uri)?.use {
        // Reads at most 16 * 1024 * 1024 = 16,777,216 bytes; the stream is closed before unlocking
        // starts.
        it.readBytesLimited(16 * 1024 * 1024)
    } ?: throw VaultException(ErrorCode.STORAGE)
    try {
        manager.updateState(VaultSyncManager.State.UPLOADING)
        val unlockKey = manager.unlock(
            unlockPassword,
            "manual",
            saveBiometric,
            null,
            RawKeyUnlockRequest(raw)
        )
        manager.uploadProfile(unlockKey, null, null)
    } finally {
        // Runs on success and on any unlock or upload failure.
        wipe(raw)
    }
}
