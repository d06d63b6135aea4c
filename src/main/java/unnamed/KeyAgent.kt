package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.CancellationException

/** Asks the user whether the server may sign with a forwarded key. */
fun interface AgentSignConfirmer {
    suspend fun confirmSignature(key: SshKeyPair): Boolean
}

/**
 * The SSH agent forwarded to a server (the OpenSSH agent protocol): it lists [keys] and signs
 * with them, each signature first confirmed through [confirmer] when the host asks for that.
 * With a lifetime set, the keys are no longer offered once it has passed. It holds no other
 * keys: adding, removing and locking are refused.
 */
class KeyAgent(
    private val keys: List<SshKeyPair>,
    options: OptionsHolder,
    private val confirmer: AgentSignConfirmer?,
) : AgentRequestHandler {
    private val expiresAt = if (options.agentLifetimeSeconds > 0) System.currentTimeMillis() + options.agentLifetimeSeconds * 1000L else Long.MAX_VALUE
    private val confirm = options.confirmSignatures

    private fun usableKeys(): List<SshKeyPair> = if (System.currentTimeMillis() < expiresAt) keys else emptyList()

    /** The reply to one agent request; both are message payloads without the length prefix. */
    override suspend fun handle(request: ByteArray): ByteArray = try {
        val reader = BlobReader(ByteBuffer.wrap(request, 1, request.size - 1))
        when (request[0].toInt()) {
            AgentMessageType.REQUEST_IDENTITIES.code.toInt() -> identities()
            AgentMessageType.SIGN_REQUEST.code.toInt() -> sign(reader.bytes(), reader.bytes(), reader.uint32().toInt())
            AgentMessageType.EXTENSION.code.toInt() -> if (reader.string() == "session-bind@openssh.com" && bind(reader)) SUCCESS else FAILURE
            else -> FAILURE
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: RuntimeException) {
        FAILURE
    }

    private fun identities(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(AgentMessageType.IDENTITIES_ANSWER.code.toInt())
        val identities = usableKeys().flatMap { key -> key.identities().map { it to key.comment } }
        out.write(ByteBuffer.allocate(4).putInt(identities.size).array())
        for ((identity, comment) in identities) {
            out.write(encodeString(identity.blob))
            out.write(encodeString(comment.toByteArray(Charsets.UTF_8)))
        }
        return out.toByteArray()
    }

    private suspend fun sign(blob: ByteArray, data: ByteArray, flags: Int): ByteArray {
        val key = usableKeys().firstOrNull { it.owns(blob) } ?: return FAILURE
        val algorithm = when {
            key.keyType != "ssh-rsa" -> key.keyType
            flags and RSA_SHA2_512 != 0 -> "rsa-sha2-512"
            flags and RSA_SHA2_256 != 0 -> "rsa-sha2-256"
            else -> "ssh-rsa"
        }
        if (confirm && confirmer?.confirmSignature(key) != true) return FAILURE
        return byteArrayOf(AgentMessageType.SIGN_RESPONSE.code) + encodeString(key.sign(algorithm, data))
    }

    /** Checks a session binding: the server host key's signature over the session id. */
    private fun bind(reader: BlobReader): Boolean {
        val hostKey = reader.bytes()
        val sessionId = reader.bytes()
        val signature = reader.bytes()
        val algorithm = keyTypeOf(signature) ?: return false
        return verifySignature(hostKey, signature, sessionId, algorithm)
    }

    private companion object {
        const val RSA_SHA2_256 = 2
        const val RSA_SHA2_512 = 4
        val SUCCESS = byteArrayOf(AgentMessageType.SUCCESS.code)
        val FAILURE = byteArrayOf(AgentMessageType.FAILURE.code)
    }
}
