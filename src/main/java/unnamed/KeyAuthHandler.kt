package unnamed

import org.slf4j.LoggerFactory

/** Asks the user for the passphrase of an encrypted saved key. */
fun interface KeyPassphrasePrompter {
    /** The passphrase for [key], after a wrong one when [incorrect]; null when the user gives none. */
    suspend fun passphraseFor(key: KeyEntry, incorrect: Boolean): String?
}

/**
 * Public key authentication with a host's saved keys: each key is offered with its certificate
 * first, and signs for the connection. An encrypted key is unlocked with its saved passphrase or
 * one asked through [passphrases] when the connection first asks for the keys; a key that is not
 * unlocked or not readable is left out.
 */
class KeyAuthHandler(
    handler: Any?,
    private val keys: List<KeyEntry>,
    private val passphrases: KeyPassphrasePrompter?,
) : AuthHandler(handler) {
    private var unlocked: List<SshKeyPair> = emptyList()

    override suspend fun loadIdentities(): List<Identity> {
        unlocked = keys.mapNotNull { unlock(it) }
        return unlocked.flatMap { it.identities() }
    }

    override suspend fun sign(key: Identity, data: ByteArray): ByteArray? =
        unlocked.firstOrNull { it.owns(key.blob) }?.sign(key.algorithm, data)

    private suspend fun unlock(entry: KeyEntry): SshKeyPair? {
        var passphrase = entry.passphrase
        var incorrect = false
        while (true) {
            try {
                return SshKeyPair.parse(entry.privateKey, passphrase).withCertificate(entry.publicKey)
            } catch (e: PassphraseRequiredException) {
            } catch (e: IncorrectPassphraseException) {
                incorrect = true
            } catch (e: Exception) {
                LOG.warn("Key ${entry.name} is not usable", e)
                return null
            }
            passphrase = passphrases?.passphraseFor(entry, incorrect) ?: return null
        }
    }

    private companion object {
        val LOG = LoggerFactory.getLogger(KeyAuthHandler::class.java)
    }
}
