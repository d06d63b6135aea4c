package unnamed

import java.nio.charset.StandardCharsets
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SshSession(
    val transport: Transport,
    val clientVersion: String,
    val hostKeyListener: HostKeyListener,
    val hostKeyAlgorithms: String,
    val cipherAlgorithms: String,
    val macAlgorithms: String,
    val compressionAlgorithms: String,
    val connectTimeoutMillis: Int,
    val keepAliveInterval: Int,
    val optionFlags: Byte,
    val strictHostKeyChecking: Boolean,
    val remoteHost: String,
    val terminalType: String,
    val serverName: String,
    val settings: SessionSettings,
    val listener: SessionListener,
    val scope: CoroutineScope,
    val callbackScope: CoroutineScope,
    val commandQueue: CommandQueue,
    val packetWriter: PacketWriter,
) {
    var forwardingManager: ForwardingManager? = null
    var shellChannel: ShellChannel? = null
    var closeRequested: Boolean = false
    var serverVersion: String? = null
    var serverKexInit: ByteArray? = null
    var negotiatedAlgorithms: NegotiatedAlgorithms? = null
    var sessionId: ByteArray? = null
    var banner: String? = null
    var extInfoReceived: Boolean = false
    var remoteChannelId: Int = 0
    var keepAliveEnabled: Boolean = false
    var requestCounter: Int = 0
    var serverHostKeyBlob: ByteArray? = null

    @Volatile
    var hostboundAuthEnabled: Boolean = false
    var backgroundJob: Job? = null

    @Volatile
    var disconnected: Boolean = false
    var authenticated: Boolean = false
    var authAttempts: Int = 0
    var terminalColumns: Short = 0
    var terminalRows: Short = 0
    var exitStatus: Int = 0

    val counterMutex: Mutex = Mutex()

    suspend fun authenticateWithPublicKey(
        userName: String,
        key: PublicKeyBlob,
        signer: KeySigner,
        replies: Channel<ByteArray>,
    ): Any? {
        val id = sessionId ?: fail("Session ID not established", null)
        var hostKey = serverHostKeyBlob
        // Without the hostbound flag the host key is dropped, so the plain "publickey" method is
        // used even when a server host key is known.
        if (!hostboundAuthEnabled) {
            hostKey = null
        }
        val algorithm = signatureAlgorithmFor(key) ?: return null
        val blob = key.blob
        // Data to sign: session id followed by the SSH_MSG_USERAUTH_REQUEST fields
        val signedData: ByteArray
        if (hostKey != null) {
            val request = HostboundSignedData(null)
            request.sessionId = sshString(id)
            request.modified = true
            // 50 is SSH_MSG_USERAUTH_REQUEST. The signature covers the request as if that message
            // were being sent.
            request.messageType = byteArrayOf(50)
            request.modified = true
            request.userName = sshString(userName.toByteArray(SshCharsets.userName))
            request.modified = true
            request.service = sshString("ssh-connection".toByteArray(SshCharsets.protocol))
            request.method = sshString("publickey-hostbound-v00@openssh.com".toByteArray(SshCharsets.protocol))
            request.modified = true
            // Boolean TRUE: this request carries a signature.
            request.hasSignature = byteArrayOf(1)
            request.modified = true
            request.algorithm = sshString(algorithm.toByteArray(SshCharsets.protocol))
            request.modified = true
            request.publicKey = sshString(blob)
            request.modified = true
            request.hostKey = sshString(hostKey)
            request.validate()
            signedData = serialize(request, 16384L)
        } else {
            val request = PublicKeySignedData(null)
            request.sessionId = sshString(id)
            request.modified = true
            request.messageType = byteArrayOf(50)
            request.modified = true
            request.userName = sshString(userName.toByteArray(SshCharsets.userName))
            request.modified = true
            request.service = sshString("ssh-connection".toByteArray(SshCharsets.protocol))
            request.method = sshString("publickey".toByteArray(SshCharsets.protocol))
            request.modified = true
            request.hasSignature = byteArrayOf(1)
            request.modified = true
            request.algorithm = sshString(algorithm.toByteArray(SshCharsets.protocol))
            request.modified = true
            request.publicKey = sshString(blob)
            request.validate()
            signedData = serialize(request, 16384L)
        }
        // When the chosen signature algorithm differs from the key's own name, the same blob is
        // signed under the chosen name, for example an "ssh-rsa" key signing as "rsa-sha2-256".
        val signingKey = if (algorithm != key.algorithm) PublicKeyBlob(algorithm, key.blob) else key
        signer.state = SignerState.KEY_SIGNING
        // Plain "ssh-rsa" means SHA-1 signatures. If the signer cannot produce them, the method
        // returns null instead of sending a request.
        val signature = (if (signingKey.algorithm == "ssh-rsa" && !signer.supportsSha1Signatures) {
            null
        } else {
            signer.execute { signer.sign(signingKey, signedData) }
        }) as ByteArray? ?: return null
        // The wire fields follow the same order as the signed data. The hostbound form adds the
        // host key after the public key.
        if (hostKey != null) {
            sendUserAuthRequest(userName, "publickey-hostbound-v00@openssh.com") { out ->
                out.writeBoolean(true)
                out.writeString(algorithm)
                out.writeBytes(key.blob)
                out.writeBytes(hostKey)
                out.writeBytes(signature)
            }
        } else {
            sendUserAuthRequest(userName, "publickey") { out ->
                out.writeBoolean(true)
                out.writeString(algorithm)
                out.writeBytes(key.blob)
                out.writeBytes(signature)
            }
        }
        return awaitAuthResult(replies, signer)
    }

    /**
     * Idempotent: only the first call launches the keep-alive job.
     */
    fun startBackgroundJob() {
        if (backgroundJob != null) {
            return
        }
        backgroundJob = scope.launch { runKeepAlive() }
    }

    fun reportFailure(e: Throwable) {
        // After a close request or scope cancellation, failures are not reported to the listener.
        if (!closeRequested && scope.isActive) {
            callbackScope.launch { listener.onFailure(e) }
        }
    }

    /**
     * Returns the value before incrementing, so the first id is 0. The mutex keeps concurrent
     * callers from getting the same id.
     */
    suspend fun allocateRequestId(): Int = counterMutex.withLock { requestCounter++ }

    suspend fun verifyAdvertisedHostKeys(
        advertisedKeys: ArrayList<ByteArray>,
        sessionIdentifier: ByteArray,
        currentHostKey: ByteArray,
        negotiatedAlgorithm: String,
    ) {
        // An empty list or more than 128 keys is ignored entirely, and no proof is requested.
        if (advertisedKeys.isEmpty() || advertisedKeys.size > 128) {
            return
        }
        val accepted = hostKeyAlgorithms.split(',').toSet()
        val seen = HashSet<HostKey>()
        val candidates = ArrayList<HostKey>()
        for (blob in advertisedKeys) {
            val reader = SshReader(blob)
            val length = reader.readUInt32()
            // A name longer than 65535 bytes, or longer than the remaining bytes, is rejected.
            if (length > 65535L || length > reader.size() - reader.buffer.position()) {
                invalidLength(length, reader, "/seq/0")
            }
            val name = String(reader.readBytes(length), StandardCharsets.US_ASCII)
            val hostKey = HostKey(name, blob)
            // One repeated key fails the whole check, not just that entry.
            if (!seen.add(hostKey)) {
                fail("Duplicate advertised host key", null)
            }
            // Keep only keys whose algorithm this client accepts and supports
            val keep = when {
                // RSA keys are only worth proving if an SHA-2 RSA signature algorithm is accepted,
                // because proofs must not use SHA-1.
                name == "ssh-rsa" -> accepted.any { it == "rsa-sha2-256" || it == "rsa-sha2-512" }
                name in accepted -> if (SignatureAlgorithm.forName(name) != null) {
                    val type = HostKeyType.forName(name)
                    // An algorithm with no known key type is kept.
                    type == null || HostKeyType.isSupported(type)
                } else {
                    false
                }
                else -> false
            }
            if (keep) {
                candidates.add(hostKey)
            }
        }
        if (candidates.isEmpty()) {
            return
        }
        val keyList = HostKeyList(null)
        keyList.modified = true
        keyList.keys = ArrayList(candidates.map { sshString(it.blob) })
        keyList.validate()
        val request = GlobalRequest(null)
        request.name = sshStringOf("hostkeys-prove-00@openssh.com")
        request.wantReply = 1
        request.modified = true
        request.payload = keyList
        request.validate()
        var blobsSize = 0
        for (hostKey in candidates) {
            blobsSize += hostKey.blob.size + 4
        }
        // Each blob carries a 4-byte length prefix. 34 covers the 29-byte request name, its prefix
        // and the want-reply byte. Two 51-byte keys give 2 × 55 + 34 = 144.
        val sizeHint = blobsSize + 34
        val requestBytes = serialize(request, sizeHint.toLong())
        val proofReply = PendingReply()
        commandQueue.enqueue(this::localCommandsReady) {
            sendGlobalRequest(requestBytes, proofReply)
        }
        // A null reply means there are no proofs, so nothing more is checked.
        val response = proofReply.await() as ByteArray? ?: return

        val proofsValid = try {
            val reader = SshReader(response)
            val proofs = ArrayList<SshString>()
            while (!reader.isExhausted()) {
                val proof = SshString(reader)
                try {
                    proof.read()
                } finally {
                    // A partially read proof is still added before the exception reaches the outer
                    // catch, which yields false.
                    proofs.add(proof)
                }
            }
            // Proofs pair with candidates by position, so their counts must match exactly.
            if (proofs.size != candidates.size) {
                false
            } else {
                candidates.zip(proofs).all { (hostKey, proof) ->
                    val signature = proof.bytes
                    val signatureHeader = BlobHeader(SshReader(signature), 1)
                    signatureHeader.parse()
                    val blob = hostKey.blob
                    val algorithm = hostKey.algorithm
                    val keyHeader = BlobHeader(SshReader(blob), 0)
                    keyHeader.parse()
                    // Trailing bytes in either blob, or a key whose encoded algorithm differs from
                    // its advertised name, rejects the proof.
                    if (!signatureHeader.reader.isExhausted() || !keyHeader.reader.isExhausted() ||
                        keyHeader.algorithm != algorithm
                    ) {
                        return@all false
                    }
                    val signatureAlgorithm = signatureHeader.algorithm
                    // RSA proofs must use rsa-sha2-256 or rsa-sha2-512 and be accepted. If the
                    // negotiated host key algorithm is RSA, the proof must use that same
                    // algorithm.
                    val rejected = if (algorithm == "ssh-rsa") {
                        signatureAlgorithm !in setOf("rsa-sha2-256", "rsa-sha2-512") ||
                            signatureAlgorithm !in accepted ||
                            negotiatedAlgorithm in setOf("ssh-rsa", "rsa-sha2-256", "rsa-sha2-512") &&
                            signatureAlgorithm != negotiatedAlgorithm
                    } else {
                        signatureAlgorithm != algorithm || signatureAlgorithm !in accepted
                    }
                    if (rejected) {
                        return@all false
                    }
                    val proofData = encodeString("hostkeys-prove-00@openssh.com".toByteArray(SshCharsets.protocol)) +
                        encodeString(sessionIdentifier) + encodeString(blob)
                    verifySignature(blob, signature, proofData, signatureAlgorithm)
                }
            }
        } catch (e: Exception) {
            false
        }
        if (!proofsValid) {
            log.warn("Server supplied invalid host key proofs")
            return
        }
        coroutineContext.ensureActive()
        coroutineContext.ensureActive()
        // If the current host key was among those advertised, nothing more is done.
        if (advertisedKeys.any { it.contentEquals(currentHostKey) }) {
            return
        }
        val reader = SshReader(currentHostKey)
        val length = reader.readUInt32()
        if (length > 65535L || length > reader.size() - reader.buffer.position()) {
            invalidLength(length, reader, "/seq/0")
        }
        val name = String(reader.readBytes(length), StandardCharsets.US_ASCII)
        listOf(HostKey(name, currentHostKey))
    }

    suspend fun runAuthentication(userName: String, signer: KeySigner): Any? {
        // An unlimited buffer keeps the reply producer from ever suspending on a slow consumer.
        val replies = Channel<ByteArray>(Channel.UNLIMITED)
        // The reply channel is installed and cleared through the command queue. The clear is
        // queued before the channel is closed.
        commandQueue.enqueue { authReplies = replies }
        try {
            try {
                return authenticate(userName, signer, replies)
            } finally {
                commandQueue.enqueue { authReplies = null }
            }
        } finally {
            replies.close()
        }
    }

    suspend fun sendPacket(type: Int, payload: ByteArray) {
        packetWriter.write(type, payload)
    }

    companion object {
        @JvmField
        val log: SessionLog = SessionLogs.forClass(SshSession::class.java)
    }
}
