/*
 * Loads SSH keys for authentication requests, watches a result signal against a timer, and pastes
 * clipboard text into a terminal. keyLoadAction picks a cached or vault key, runs KeyLoadBlock on
 * ioContext, and then caches the result and reports its public key. If the guid and time pair is
 * no longer current, a caller still in listening gets an error instead. keyLoadTimeoutAction keeps
 * a timer job and a watcher job alive only while it awaits the signal. keyLoadClipboardAction
 * checks and sizes the first clipboard item, then rejects it, queues it for confirmation or pastes
 * it.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import website.sung.mangossh.R

suspend fun KeyRepository.keyLoadAction(
    guid: String,
    method: AuthenticationKeyRequest,
    back: (Any?, ResourceText?) -> Unit,
    time: Long,
) {
    try {
        val cached = loadedKeys[guid]
        val keyAuth = method as? KeyAuth
        // 先用缓存中的密钥，否则从保管库查找
        val stored = if (keyAuth != null) {
            val keyId = keyAuth.keyId
            // Reuse the cached key only when its id matches keyAuth.keyId; otherwise take the
            // first vault snapshot entry with that id, or null if none matches.
            cached?.loaded?.takeIf { it.id == keyId }
                ?: vault.snapshot.value.keys.firstOrNull { (it as KeyEntry).id == keyId }
        } else {
            null
        }
        val result = withContext(ioContext, KeyLoadBlock(method, this, stored, guid, time, null))
        // A result from a request that is no longer current is dropped and never cached.
        if (!isCurrent(guid, time)) {
            if (guid in listening) {
                back(null, ResourceText(R.string.vault_invalid, listOf()))
            }
        } else {
            val source = if (method is KeyAuth) {
                // Keeps the cached source when the cached key matches the requested id, else the
                // entry just found in the vault.
                if (cached?.loaded?.id == method.keyId) cached!!.stored else stored
            } else {
                null
            }
            loadedKeys[guid] = LoadedKey(result, source)
            back(result.publicKey(), null)
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as a key failure.
        throw e
    } catch (e: Exception) {
        if (guid in listening) {
            // Known key exceptions get their own message; any other exception gets the generic
            // update-failed message.
            val message = when (e) {
                is IncorrectPassphraseException -> R.string.message_key_passphrase_incorrect
                is PassphraseRequiredException -> R.string.message_key_passphrase_required
                is DsaKeyUnsupportedException -> R.string.ssh_dsa_unsupported
                is KeyEncryptionUnsupportedException -> R.string.ssh_key_encryption_unsupported
                else -> R.string.message_key_update_failed
            }
            back(null, ResourceText(message, listOf()))
        }
    } finally {
        // Runs on success, failure and cancellation, so the guid never stays marked as loading.
        loading.remove(guid)
    }
}

suspend fun keyLoadTimeoutAction(
    coroutineScope: CoroutineScope,
    signal: ResultSignal,
    challenge: Challenge,
    time: Long,
    back: ChallengeResponder,
): Boolean {
    val timer = coroutineScope.launch(block = TimerBlock(challenge, time, signal, null, 4))
    val watcher = coroutineScope.launch(block = WatchBlock(back, signal, null, 0))
    // Both helper jobs are cancelled whether await returns or throws.
    try { return signal.await() } finally { timer.cancel(null); watcher.cancel(null) }
}

suspend fun TerminalSessions.keyLoadClipboardAction(
    entry: ClipboardAccess,
    remaining: Long,
    terminal: org.connectbot.terminal.a,
    limit: MutableValue,
    pending: MutableValue,
    loaded: MutableValue,
) {
    try {
        val clip = entry.getEntry()?.clipData
        // Only the first item's text is used; an empty clip gives null and nothing is pasted.
        val text = clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
        if (text != null && text.length != 0 && isOpen(remaining)) {
            // 统计 UTF-8 字节数；含控制字符（制表符、换行除外）时拒绝粘贴
            val paste = run {
                var index = 0
                var byteCount = 0
                var hasNewline = false
                while (index < text.length) {
                    val codePoint = text.codePointAt(index)
                    // CR or LF does not reject the paste; it only forces confirmation.
                    if (codePoint == 13 || codePoint == 10) {
                        hasNewline = true
                    } else if (codePoint != 9 && (codePoint in 0 until 32
                                || codePoint in 127 until 160
                                || codePoint in 55296 until 57344)) {
                        return@run null
                    }
                    // UTF-8 length per code point, e.g. "aé" counts 1 + 2 = 3 bytes.
                    byteCount += when {
                        codePoint <= 127 -> 1
                        codePoint <= 2047 -> 2
                        codePoint <= 65535 -> 3
                        else -> 4
                    }
                    // Steps over both chars of a supplementary code point.
                    index += Character.charCount(codePoint)
                }
                // A paste needs confirmation if it has a newline or exceeds 4096 bytes.
                PasteContent(byteCount, text, hasNewline || byteCount > 4096)
            }
            if (paste == null) {
                limit.value = remaining
            } else if (paste.needsConfirm) {
                pending.value = PendingPaste(remaining, paste)
            } else {
                terminal.paste(paste.data, PasteCallback(this, remaining, 2))
            }
        }
    } finally {
        // Cleared even when clipboard access throws.
        loaded.value = false
    }
}
