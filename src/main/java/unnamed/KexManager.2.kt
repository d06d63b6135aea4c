package unnamed

import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KexManager(
    val transport: Transport,
    val clientVersion: String,
    val config: Canvas2,
    val host: String,
    val clientId: String,
    val username: String,
    val profileName: String,
    val port: Int,
    val flags: Byte,
    val restrictAlgorithms: Boolean,
    val allowedAlgorithms: String,
    val serverName: String,
    val sessionName: String,
    val ioScope: Context2,
    val dispatcher: ChannelImpl
) {
    companion object {
        val LOG = xw1.b(KexManager::class.java)
    }

    var keyExchangeJob: Job? = null

    // -- KEX state --

    var serverBanner: String? = null
    var clientKexInit: ByteArray? = null
    var serverKexInit: ByteArray? = null
    var kex: KexAlgorithm? = null
    var clientPublicKey: ByteArray? = null
    var sharedSecret: ByteArray? = null
    var exchangeHash: ByteArray? = null
    var hostKeyAlgorithm2: String? = null
    var hostKey: ByteArray? = null

    // -- Identity negotiation --

    /**
     * Determines the public key algorithm name to use for [identity].
     *
     * - `ssh-rsa` keys use the negotiated signature algorithm
     * - `ssh-rsa-cert-v01@openssh.com` certificates use the negotiated signature algorithm with the
     *   `-cert-v01@openssh.com` suffix
     * - any other key uses the identity's own algorithm
     *
     * Host certificates are rejected. When [restrictAlgorithms] is set, names missing from the
     * comma-separated [allowedAlgorithms] yield null.
     */
    fun hostKeyAlgorithm(identity: Identity): String? {
        val keyType = KeyAlgorithms.typeOf(identity.publicKey)
        if (keyType != null && keyType.endsWith("-cert-v01@openssh.com")) {
            val parsed = Certificates.parse(identity.publicKey)
            val holder = parsed.holder
            // Only certType 1 counts as a user certificate; every other value is treated as a host
            // certificate and rejected, yielding null.
            if ((if (holder.certType == 1L) CertificateType.USER else CertificateType.HOST) != CertificateType.USER) {
                Failures.raise("A host certificate cannot be used for user authentication", null)
                return null
            }
            parsed.source.copyOf()
        }
        return when {
            keyType == "ssh-rsa" -> {
                signatureAlgorithm()
            }

            keyType == "ssh-rsa-cert-v01@openssh.com" -> {
                val algorithm = signatureAlgorithm()
                // An RSA certificate takes its name from the negotiated signature algorithm; any
                // algorithm outside this list yields null rather than an unsupported name.
                when (algorithm) {
                    "ssh-rsa",
                    "ssh-ed25519",
                    "rsa-sha2-256",
                    "rsa-sha2-512",
                    "ecdsa-sha2-nistp256",
                    "ecdsa-sha2-nistp384",
                    "ecdsa-sha2-nistp521" -> "$algorithm-cert-v01@openssh.com"

                    else -> null
                }
            }

            else -> identity.algorithm
        }?.takeIf { algo ->
            !restrictAlgorithms || algo in allowedAlgorithms.split(',')
        }
    }

    // -- Channels --

    /**
     * Builds a channel request of the given [type] and [typeName], lets [configure] adjust it and
     * sends it through [dispatcher].
     *
     * @param type       channel number
     * @param typeName   request type string
     * @param wantReply  whether to create a waiter for the reply
     * @return the reply waiter, or null when no reply is wanted
     */
    suspend fun openChannel(
        type: Int,
        typeName: String,
        wantReply: Boolean,
        configure: Function1<ChannelOpenRequest, Unit>
    ): s50? {
        val payload = ChannelOpenRequest(null)
        payload.dirty = true
        payload.type = type
        payload.name = Encodings.encode(typeName)
        payload.dirty = true
        payload.wantReply = (if (wantReply) 1 else 0).toShort()
        configure(payload)
        payload.build()

        // The waiter is made before sending and passed with the request, so the reply has
        // somewhere to go.
        val request = if (wantReply) s50() else null
        dispatcher.sendWithDefaults(
            block = SessionChannelRequest(request, this, type, typeName, wantReply, payload, null)
        )

        return request
    }

    // -- Lifecycle --

    fun clearKeys() {
        // Buffers are zero-filled before their references are dropped, so key material does not
        // linger in memory. hostKey, serverBanner and hostKeyAlgorithm2 are left in place, so a
        // later re-key still compares against the same host key.
        reset()
        kex?.destroy()
        kex = null
        sharedSecret?.let { it.fill(0.toByte(), 0, it.size) }
        sharedSecret = null
        exchangeHash?.let { it.fill(0.toByte(), 0, it.size) }
        exchangeHash = null
        clientKexInit?.let { it.fill(0.toByte(), 0, it.size) }
        clientKexInit = null
        serverKexInit?.let { it.fill(0.toByte(), 0, it.size) }
        serverKexInit = null
        clientPublicKey?.let { it.fill(0.toByte(), 0, it.size) }
        clientPublicKey = null
    }

    suspend fun startKex() {
        withContext(Dispatcher2.background, StartKexSuspend(this, null, 12))
    }

    suspend fun processKexMessage() {
        withContext(Dispatcher2.background, ProcessKexSuspend(this, null, 11))
    }

    /**
     * Handles the server's key exchange reply.
     *
     * Performs the following steps:
     * 1. Compute the shared secret from the server's public key
     * 2. Compute the exchange hash H
     * 3. Reject a re-key that changes the host key
     * 4. Verify the server's signature over H
     * 5. Start the host key check in the background (detached; not awaited)
     */
    fun handleKexReply(
        hostKeyBlob: ByteArray,
        serverPublicKey: ByteArray,
        signature: ByteArray,
    ) {
        // All five inputs must be set before a reply can be processed; any missing one raises and
        // returns without changing state.
        val kex = kex ?: return Failures.raise("No KEX algorithm initialized", null)
        val serverVersion = serverBanner ?: return Failures.raise("Server version not received", null)
        val clientKexInit = clientKexInit ?: return Failures.raise("Client KEX_INIT not sent", null)
        val serverKexInit = serverKexInit ?: return Failures.raise("Server KEX_INIT not received", null)
        val clientPublicKey = clientPublicKey ?: return Failures.raise("Client public key not generated", null)

        // Compute shared secret from the server's public key
        val sharedSecret = kex.computeSharedSecret(serverPublicKey)
        // Stored before the later checks so clearKeys can wipe it even when verification fails.
        this.sharedSecret = sharedSecret

        // Compute exchange hash H from all exchanged parameters
        val exchangeHash = kex.computeExchangeHash(
            clientVersion.toByteArray(),
            serverVersion.toByteArray(),
            clientKexInit,
            serverKexInit,
            hostKeyBlob,
            clientPublicKey,
            serverPublicKey,
            sharedSecret
        )
        this.exchangeHash = exchangeHash

        // A re-key must not change the server's host key
        hostKey?.let { existingKey ->
            if (!hostKeyBlob.contentEquals(existingKey)) {
                LOG.g("Host key changed during re-key \u2014 possible MITM attack")
                return Failures.raise("Host key changed during re-key", null)
            }
        }

        val keyAlgName = hostKeyAlgorithm2 ?: return Failures.raise("No host key algorithm negotiated", null)

        // Crypto-intensive verification of host key signature
        if (!hostKeyBlob.verifyHostKeySignature(signature, exchangeHash, keyAlgName)) {
            LOG.g("Server signature verification failed")
            return Failures.raise("Server signature verification failed", null)
        }
        LOG.i("Server signature verified")

        // The host key blob starts with its length-prefixed key type name
        val keyType = try {
            val buffer = ArrayBackedBuffer(hostKeyBlob)
            val length = buffer.readUInt32()
            // The name length is capped at 65535 and at the remaining bytes. For example, a prefix
            // of 7 followed by "ssh-rsa" yields "ssh-rsa"; a prefix larger than the blob raises.
            if (length > 65535L || length > buffer.size() - buffer.byteBuffer.position()) {
                throw BufferDecodeException(length, buffer, "/seq/0", 0)
            }
            String(buffer.readBytes(length), StandardCharsets.US_ASCII)
        } catch (e: Exception) {
            LOG.r("Failed to parse server host key type", e)
            return Failures.raise("Invalid host key format", null)
        }

        val serverHostKey = HostKey(keyType, hostKeyBlob)
        // The check is launched and not awaited, so this method returns before it finishes; each
        // reply replaces keyExchangeJob.
        keyExchangeJob = ioScope.launch(
            block = HostKeyCheck(this, serverHostKey, hostKeyBlob, exchangeHash, keyAlgName, null)
        )
    }
}
