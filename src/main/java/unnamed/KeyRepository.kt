package unnamed

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** What an authentication editor asks for its key. */
sealed class AuthenticationKeyRequest

/** A saved key of the vault, with the passphrase typed for it, if any, checked against the key. */
data class KeyAuth(val keyId: String, val passphrase: String?) : AuthenticationKeyRequest()

/** A new key of [kind], encrypted when [passphrase] is not empty. */
data class GenerateKey(val kind: KeyType2, val comment: String, val passphrase: String?) : AuthenticationKeyRequest()

/** A private key pasted or read from a file, decrypted with [passphrase] when it is encrypted. */
data class ImportKey(val text: String, val passphrase: String?) : AuthenticationKeyRequest()

/**
 * A key ready for an authentication editor to save: its id (new for a new key), type, public key
 * line (the certificate line for a certified key), private key text, whether that text is
 * encrypted, and the passphrase that decrypts it.
 */
class PreparedKey(
    val id: String,
    val keyType: String,
    private val publicKeyLine: String,
    val privateKey: String,
    val encrypted: Boolean,
    val passphrase: String?,
) {
    fun publicKey(): String = publicKeyLine
}

/** The key prepared for an editor, and the vault entry it came from (null for a new key). */
class LoadedKey(val loaded: PreparedKey, val stored: Any?)

/**
 * The keys being prepared in the authentication editors: for each open editor ([listening]) the
 * key last prepared for it ([loadedKeys]) and whether one is being prepared ([loading]). A result
 * counts only while the app session it started in is still [currentSession].
 */
class KeyRepository(val vault: SessionSource, val ioContext: CoroutineContext, private val currentSession: () -> Long) {
    @JvmField val loadedKeys: MutableMap<String, LoadedKey> = ConcurrentHashMap()
    @JvmField val listening: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @JvmField val loading: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Whether a key prepared for editor [guid] in app session [time] may still be used. */
    fun isCurrent(guid: String, time: Long): Boolean = guid in listening && currentSession() == time
}

/**
 * Prepares the key of [request] off the main thread: generates it, reads an imported one, or
 * checks a saved one ([stored]: the vault's KeyEntry or the key already prepared for the editor)
 * against the passphrase typed for it. Failures are the exceptions of [SshKeyPair.parse].
 */
class KeyLoadBlock(
    private val request: AuthenticationKeyRequest,
    repository: KeyRepository,
    private val stored: Any?,
    guid: String,
    time: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> PreparedKey {
    override suspend fun invoke(scope: CoroutineScope): PreparedKey = when (request) {
        is GenerateKey -> {
            val key = SshKeyPair.generate(request.kind, request.comment)
            val passphrase = request.passphrase?.takeIf { it.isNotEmpty() }
            PreparedKey(UUID.randomUUID().toString(), key.keyType, key.publicKeyLine(), key.toOpenSsh(passphrase), passphrase != null, passphrase)
        }
        is ImportKey -> {
            val key = SshKeyPair.parse(request.text, request.passphrase)
            val encrypted = SshKeyPair.isEncrypted(request.text)
            PreparedKey(UUID.randomUUID().toString(), key.keyType, key.authorizedLine(), request.text, encrypted, request.passphrase.takeIf { encrypted })
        }
        is KeyAuth -> when (stored) {
            is PreparedKey -> check(stored, request.passphrase)
            is KeyEntry -> check(
                PreparedKey(stored.id, stored.keyType, stored.publicKey, stored.privateKey, stored.encrypted, stored.passphrase),
                request.passphrase,
            )
            else -> throw KeyParseException("No saved key ${request.keyId}", null)
        }
    }

    /** [key] with [passphrase] when one was typed for its encrypted private key and decrypts it. */
    private fun check(key: PreparedKey, passphrase: String?): PreparedKey {
        if (!key.encrypted || passphrase.isNullOrEmpty()) return key
        SshKeyPair.parse(key.privateKey, passphrase)
        return PreparedKey(key.id, key.keyType, key.publicKey(), key.privateKey, true, passphrase)
    }
}
