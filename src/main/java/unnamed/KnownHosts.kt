package unnamed

import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * The host keys trusted for one server (host and port), as the vault keeps them: at most one
 * key per key type.
 */
class KnownHosts(val host: String, val port: Int, val entries: List<KnownHostEntry>) {
    /** The key types trusted for this server; their host key algorithms are offered first. */
    @JvmField
    val algorithms: Set<String> = entries.mapTo(LinkedHashSet()) { it.keyType }

    /** Why the key [blob] of [keyType] needs the user's decision, or null when it is trusted. */
    fun statusOf(keyType: String, blob: ByteArray): HostKeyStatus? {
        val same = entries.firstOrNull { it.keyType == keyType }
        return when {
            same != null -> if (same.publicKey == encode(blob)) null else HostKeyStatus.CHANGED
            entries.isEmpty() -> HostKeyStatus.FIRST_CONNECTION
            else -> HostKeyStatus.NEW_KEY_TYPE
        }
    }

    /** The question to put to the user about the key [blob] of [keyType]. */
    fun prompt(sessionId: String?, keyType: String, blob: ByteArray): HostKeyPrompt {
        val status = statusOf(keyType, blob) ?: throw IllegalStateException("The key is trusted")
        val previous = entries.firstOrNull { it.keyType == keyType }?.let { fingerprintOf(it) }
        return HostKeyPrompt(
            UUID.randomUUID().toString(),
            sessionId,
            host,
            port,
            keyType,
            SshKeyPair.fingerprintOf(blob),
            previous,
            status,
            entries.filter { it.keyType != keyType }.map { it.keyType + " " + fingerprintOf(it) },
        )
    }

    /** These known hosts with the key [blob] trusted for [keyType], replacing the one it had. */
    fun trust(keyType: String, blob: ByteArray, nowMillis: Long): KnownHosts =
        KnownHosts(host, port, entries.filter { it.keyType != keyType } + KnownHostEntry(host, port, keyType, encode(blob), nowMillis))

    private fun fingerprintOf(entry: KnownHostEntry): String = SshKeyPair.fingerprintOf(Base64.getDecoder().decode(entry.publicKey))

    private fun encode(blob: ByteArray): String = Base64.getEncoder().encodeToString(blob)
}

/** Asks the user whether to trust a server's host key. */
interface HostKeyPrompter {
    /** The app session the connection belongs to, named in the prompts. */
    val sessionId: String?

    /** Shows [prompt] and returns whether the user trusts the key. */
    suspend fun confirmHostKey(prompt: HostKeyPrompt): Boolean
}

/**
 * The host key verifier of a connection: a key trusted in [knownHosts] passes; any other key is
 * shown to the user through [prompter] and passes only when accepted (without a prompter it is
 * refused). The known hosts the connection leaves behind, the accepted key trusted and the
 * trusted key's last-seen time updated, are put in [result].
 */
class ExecWindow(
    private val knownHosts: KnownHosts,
    private val prompter: HostKeyPrompter?,
    private val result: AtomicReference<KnownHosts?>,
) : HostKeyVerifier {
    override suspend fun verify(hostKey: HostKey): Boolean {
        val blob = hostKey.blob
        val keyType = keyTypeOf(blob) ?: return false
        if (knownHosts.statusOf(keyType, blob) != null) {
            val prompt = knownHosts.prompt(prompter?.sessionId, keyType, blob)
            if (prompter?.confirmHostKey(prompt) != true) return false
        }
        result.set(knownHosts.trust(keyType, blob, System.currentTimeMillis()))
        return true
    }
}
