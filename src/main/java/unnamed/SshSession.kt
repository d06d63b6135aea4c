package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Client side of an SSH connection: builds and sends transport and connection-layer messages.
class SshSession {

    companion object {
        @JvmField
        val LOG = LogFactory.getLogger(SshSession::class.java)
    }

    // Connection
    lateinit var scope: CoroutineScope
    lateinit var commandRunner: ChannelImpl
    lateinit var packetDispatcher: PacketDispatcher

    // State flags
    var serverSupportsExtInfo: Boolean = false
    var extInfoSent: Boolean = false
    var compressImmediately: Boolean = false

    /**
     * Volatile so that a change made from another thread is seen by sendExtInfo and sendNewKeys.
     */
    @Volatile
    var rekeying: Boolean = false

    // Algorithms
    var cipherClientToServer: String? = null
    var cipherServerToClient: String? = null
    var macClientToServer: String? = null
    var macServerToClient: String? = null
    var compressionClientToServer: String? = null
    var compressionServerToClient: String? = null

    // Negotiated parameters
    var exchangeHash: ByteArray? = null
    var sharedSecret: ByteArray? = null
    var sessionId: ByteArray? = null
    var kexAlgorithm: KexAlgorithm? = null

    // Packet protection staged until NEW_KEYS is sent
    var stagedProtection: PacketProtection? = null
    var stagedCompressor: CompressionStage? = null
    var stagedDecompressor: CompressionStage? = null

    suspend fun sendChannelData(channelId: Int, recipientChannel: Int, data: String) {
        val message = ChannelOpenFailureMessage(null)
        message.recipientChannel = channelId
        message.reasonCode = recipientChannel
        message.description = MathUtils.byteString(data.toByteArray(SshCharsets.TEXT))
        message.languageTag = MathUtils.byteString("".toByteArray(SshCharsets.TEXT))
        message.validate()
        sendMessage(92, PacketCodec.serialize(message, 16384L))
    }

    suspend fun sendExtInfo() {
        // Sent at most once per session.
        if (extInfoSent) {
            LOG.info("Skipping client SSH_MSG_EXT_INFO; already sent during initial key exchange")
            return
        }
        if (rekeying) {
            LOG.info("Skipping client SSH_MSG_EXT_INFO during re-key")
            return
        }
        if (!serverSupportsExtInfo) {
            LOG.info("Skipping client SSH_MSG_EXT_INFO; server did not advertise ext-info-s")
            return
        }

        LOG.info("Sending client SSH_MSG_EXT_INFO")
        val msg = ExtInfoMessage(null, 0)
        val names = listOf("ext-info-in-auth@openssh.com")
        msg.extensionCount = names.size.toLong()
        msg.extensions = names.map {
            ExtInfoEntry(null, null, null).also { entry ->
                entry.root = msg
                entry.parent = msg
                entry.name = MathUtils.nameString(it)
                entry.value = MathUtils.byteString("0".toByteArray(SshCharsets.WIRE))
                entry.validate()
            }
        }
        msg.validate()
        sendMessage(7, PacketCodec.serialize(msg, 16384L))
        // The flag is set only after the send returns. If sending throws, a later call will try
        // again.
        extInfoSent = true
    }

    suspend fun disconnect() {
        LOG.info("Sending disconnect (client-initiated)")
        // A failed send is logged and turned into a null result, so the finish task is launched in
        // either case.
        val result = try {
            val msg = DisconnectMessage(null)
            msg.reasonCode = DisconnectReason.SSH_DISCONNECT_BY_APPLICATION
            msg.description = MathUtils.textString("")
            msg.languageTag = MathUtils.nameString("")
            msg.validate()
            packetDispatcher.send(1, PacketCodec.serialize(msg, 16384L))
        } catch (e: Exception) {
            LOG.warn("Failed to send disconnect", e)
            null
        }
        scope.launch(block = FinishDisconnectTask(this, result, null, 12))
    }

    /**
     * Returns whatever the dispatcher's send returns, without inspecting it.
     */
    suspend fun sendDisconnect(reason: DisconnectReason, description: String): Any? {
        val msg = DisconnectMessage(null).apply {
            this.reasonCode = reason
            this.description = MathUtils.textString(description)
            this.languageTag = MathUtils.nameString("")
            validate()
        }
        return packetDispatcher.send(1, PacketCodec.serialize(msg, 16384L))
    }

    suspend fun sendNewKeys(isFirstKeyExchange: Boolean) {
        LOG.info("Sending NEW_KEYS")
        // Runs before any new state is staged, so values left from an earlier exchange do not mix
        // with this one.
        reset()

        val clientToServerCipher = cipherClientToServer
            ?: Failures.fail("No encryption algorithm negotiated for client-to-server", null)
        val serverToClientCipher = cipherServerToClient
            ?: Failures.fail("No encryption algorithm negotiated for server-to-client", null)

        val c2sCipherSuite = ModeDispatcher.findTlsVersion(clientToServerCipher)
            ?: throw KeyParseException("Unknown cipher: $clientToServerCipher", null)

        if (c2sCipherSuite.isAead) {
            // AEAD mode: the cipher authenticates packets itself, no separate MAC keys
            val c2sInfo = ModeDispatcher.findTlsVersion(clientToServerCipher)
                ?: throw KeyParseException("Unknown AEAD cipher: $clientToServerCipher", null)
            val c2sIvLen = c2sInfo.ivLength.toInt()
            val c2sKeyLen = c2sInfo.keyLength.toInt()
            val s2cInfo = ModeDispatcher.findTlsVersion(serverToClientCipher)
                ?: throw KeyParseException("Unknown AEAD cipher: $serverToClientCipher", null)
            val s2cIvLen = s2cInfo.ivLength.toInt()
            val s2cKeyLen = s2cInfo.keyLength.toInt()

            // Keys are derived once at the larger of the two lengths and then cut per direction.
            // For example, with a 32-byte client-to-server key and a 16-byte server-to-client key,
            // 32 bytes are derived and the server-to-client key keeps the first 16.
            val requiredEncKeyLen = Math.max(c2sKeyLen, s2cKeyLen)
            val requiredIVLen = Math.max(c2sIvLen, s2cIvLen)

            val sharedSecret = sharedSecret
                ?: Failures.fail("Shared secret not computed", null)
            val exchangeHash = exchangeHash
                ?: Failures.fail("Exchange hash not computed", null)
            val sessionIdValue = sessionId
                ?: Failures.fail("Session ID not established", null)

            val keyParams = kexAlgorithm
                ?: Failures.fail("No KEX algorithm initialized", null)

            // The MAC key length is 0 because AEAD ciphers authenticate packets themselves.
            val combinedKeys = DispatchHub(
                sharedSecret, exchangeHash, sessionIdValue, keyParams.hash()
            ).createKeySet(requiredIVLen, requiredEncKeyLen, 0)

            val rawC2SEncKey = Arrays.copyOf(combinedKeys.encKeyClientToServer, c2sKeyLen)
            val rawS2CEncKey = Arrays.copyOf(combinedKeys.encKeyServerToClient, s2cKeyLen)
            // A cipher with no IV gets an empty array, so the zeroing below still has an array to
            // work on.
            val rawC2SIV = if (c2sIvLen > 0) Arrays.copyOf(combinedKeys.ivClientToServer, c2sIvLen) else ByteArray(0)
            val rawS2CIV = if (s2cIvLen > 0) Arrays.copyOf(combinedKeys.ivServerToClient, s2cIvLen) else ByteArray(0)

            // The key copies are zeroed in the finally block, so they are cleared whether cipher
            // creation succeeds, throws or is cancelled. Only the built protection object leaves
            // this block.
            val b0Guard = try {
                val outboundAeadCipher = (c2sInfo.createCipher(rawC2SEncKey, rawC2SIV, true) as AeadWrapper).cipher
                val inboundAeadCipher = try {
                    (s2cInfo.createCipher(rawS2CEncKey, rawS2CIV, false) as AeadWrapper).cipher
                } catch (e: Exception) {
                    // If the inbound cipher cannot be built, the outbound cipher already holds key
                    // material, so it is destroyed before the error is passed on.
                    outboundAeadCipher.destroy()
                    throw e
                }
                AeadProtection(13, false).also { s ->
                    s.outbound = outboundAeadCipher
                    s.inbound = inboundAeadCipher
                }
            } finally {
                // Always clear all key material regardless of success/failure/cancellation.
                combinedKeys.clear()
                Arrays.fill(rawC2SEncKey, 0, rawC2SEncKey.size, 0)
                Arrays.fill(rawS2CEncKey, 0, rawS2CEncKey.size, 0)
                Arrays.fill(rawC2SIV, 0, rawC2SIV.size, 0)
                Arrays.fill(rawS2CIV, 0, rawS2CIV.size, 0)
            }
            stagedProtection = b0Guard
        } else {
            // Non-AEAD mode: separate cipher and MAC for each direction
            val c2sInfo = ModeDispatcher.findTlsVersion(clientToServerCipher)
                ?: throw KeyParseException("Unknown cipher: $clientToServerCipher", null)
            val c2sIvLen = c2sInfo.ivLength.toInt()
            val c2sKeyLen = c2sInfo.keyLength.toInt()
            val s2cInfo = ModeDispatcher.findTlsVersion(serverToClientCipher)
                ?: throw KeyParseException("Unknown cipher: $serverToClientCipher", null)
            val s2cIvLen = s2cInfo.ivLength.toInt()
            val s2cKeyLen = s2cInfo.keyLength.toInt()

            val clientToServerMacName = macClientToServer
                ?: Failures.fail("No MAC algorithm negotiated for client-to-server", null)
            val serverToClientMacName = macServerToClient
                ?: Failures.fail("No MAC algorithm negotiated for server-to-client", null)

            val c2sMacAlgo = ByteBuffer2.findMac(clientToServerMacName)
                ?: throw KeyParseException("Unknown MAC algorithm: $clientToServerMacName", null)
            val s2cMacAlgo = ByteBuffer2.findMac(serverToClientMacName)
                ?: throw KeyParseException("Unknown MAC algorithm: $serverToClientMacName", null)

            val requiredEncKeyLen = Math.max(c2sKeyLen, s2cKeyLen)
            val requiredIVLen = Math.max(c2sIvLen, s2cIvLen)
            val requiredMacKeyLen = Math.max(c2sMacAlgo.keyLength, s2cMacAlgo.keyLength)

            val sharedSecret = sharedSecret
                ?: Failures.fail("Shared secret not computed", null)
            val exchangeHash = exchangeHash
                ?: Failures.fail("Exchange hash not computed", null)
            val sessionIdValue = sessionId
                ?: Failures.fail("Session ID not established", null)

            val keyParams = kexAlgorithm
                ?: Failures.fail("No KEX algorithm initialized", null)

            val combinedKeys = DispatchHub(
                sharedSecret, exchangeHash, sessionIdValue, keyParams.hash()
            ).createKeySet(
                requiredIVLen,
                requiredEncKeyLen,
                requiredMacKeyLen
            )

            // Slice the combined keys to the correct sizes
            val rawC2SEncKey = Arrays.copyOf(combinedKeys.encKeyClientToServer, c2sKeyLen)
            val rawS2CEncKey = Arrays.copyOf(combinedKeys.encKeyServerToClient, s2cKeyLen)
            val rawC2SIV = Arrays.copyOf(combinedKeys.ivClientToServer, c2sIvLen)
            val rawS2CIV = Arrays.copyOf(combinedKeys.ivServerToClient, s2cIvLen)

            // The same rule applies here: derived key copies are zeroed on every exit path, and
            // the MAC keys are built directly from the combined key set before it is cleared.
            val b0Guard = try {
                val outboundCipher = (c2sInfo.createCipher(rawC2SEncKey, rawC2SIV, true) as VersionedCipher).cipher
                var outboundMac: MacKey? = null
                try {
                    val inboundCipher = (s2cInfo.createCipher(rawS2CEncKey, rawS2CIV, false) as VersionedCipher).cipher
                    outboundMac = c2sMacAlgo.keyFactory.createKey(combinedKeys.macKeyClientToServer) as MacKey
                    val inboundMac = s2cMacAlgo.keyFactory.createKey(combinedKeys.macKeyServerToClient) as MacKey
                    ProtectionManager(
                        outboundCipher, outboundMac, c2sMacAlgo.macParameters,
                        inboundCipher, inboundMac, s2cMacAlgo.macParameters
                    )
                } catch (e: Exception) {
                    // Destroy outbound MAC if a later step throws
                    outboundMac?.destroy()
                    throw e
                }
            } finally {
                combinedKeys.clear()
                Arrays.fill(rawC2SEncKey, 0, rawC2SEncKey.size, 0)
                Arrays.fill(rawS2CEncKey, 0, rawS2CEncKey.size, 0)
                Arrays.fill(rawC2SIV, 0, rawC2SIV.size, 0)
                Arrays.fill(rawS2CIV, 0, rawS2CIV.size, 0)
            }
            stagedProtection = b0Guard
        }

        // Create compression handlers from negotiated names.
        val c2sComp = compressionClientToServer
        val s2cComp = compressionServerToClient
        // If either compression name is null or unknown, no new compression state is staged here.
        if (c2sComp != null && s2cComp != null) {
            val c2sCompSuite = ModeDispatcher.findCipherSuite(c2sComp)
            val s2cCompSuite = ModeDispatcher.findCipherSuite(s2cComp)
            if (c2sCompSuite != null && s2cCompSuite != null) {
                // && binds tighter than ||, so this is rekeying || (neither side delayed). During
                // a re-key compression always starts immediately. Otherwise it starts immediately
                // only when neither direction uses a delayed method.
                compressImmediately = rekeying || !c2sCompSuite.isDelayed && !s2cCompSuite.isDelayed
                stagedCompressor = c2sCompSuite.factory.create() as CompressionStage
                stagedDecompressor = s2cCompSuite.factory.create() as CompressionStage
                LOG.info("Compression staged: c2s=$c2sComp, s2c=$s2cComp, immediate=$compressImmediately")
            }
        }

        // NEW_KEYS cannot be sent without staged protection. This fails before anything goes on
        // the wire.
        val savedB0 = stagedProtection ?: Failures.fail("No staged packet protection", null)

        // The compressor and the immediate flag are captured before the field is cleared, so the
        // send callback gets this exchange's values.
        val pendingC2SComp = stagedCompressor
        val pendingImmediateCompress = compressImmediately
        stagedCompressor = null

        // NEW_KEYS goes out with the old keys; the callbacks install the staged protection around it.
        try {
            packetDispatcher.send(
                21,
                onBeforeSend = UpdateActions(savedB0, this, pendingC2SComp, pendingImmediateCompress, isFirstKeyExchange),
                onAfterSend = PostExitCheck(savedB0, 29)
            )
        } catch (e: Exception) {
            // On a failed send, staged state is reset so a half-installed key set is not left
            // behind.
            reset()
            throw e
        }
    }

    suspend fun disconnectWithProtocolError(description: String) {
        sendDisconnect(DisconnectReason.SSH_DISCONNECT_PROTOCOL_ERROR, description)
    }

    suspend fun requestTcpipForward(remotePort: Int, bindAddress: String): Int? {
        LOG.info("Sending tcpip-forward request: $bindAddress:$remotePort")
        val payload = TcpipForwardPayload(null).apply {
            this.address = MathUtils.byteString(bindAddress.toByteArray(SshCharsets.WIRE))
            this.port = remotePort
            validate()
        }
        val request = GlobalRequestHandler(null).apply {
            this.requestName = MathUtils.nameString("tcpip-forward")
            this.wantReply = 1  // want_reply
            this.payload = payload
            validate()
        }
        val reply = ResponseFuture()
        commandRunner.runWhen(this::localCommandsReady, GlobalRequestTask(this, reply, request, null, 1))
        // A null reply makes the method return null instead of a port.
        val response = reply.await() as ByteArray? ?: return null
        // When port 0 was requested, the server replies with the port it allocated
        if (remotePort == 0 && response.size != 0) {
            val buffer = ByteBuffer.wrap(response)
            buffer.order(ByteOrder.BIG_ENDIAN)
            // Reads a big-endian uint32. For example, bytes 00 00 1F 90 give 8080. A reply of 1 to
            // 3 bytes makes getInt throw BufferUnderflowException.
            return (buffer.getInt().toLong() and 0xffffffffL).toInt()
        }
        return remotePort
    }

    suspend fun sendWindowAdjust(extraBytes: Long) {
        val adjustMsg = WindowAdjustMessage(null).apply {
            // Keeps the low 32 bits. For example, 0x1_0000_0010 becomes 16 and -1 becomes
            // 4294967295.
            this.bytesToAdd = extraBytes and 0xffffffffL
            validate()
        }
        sendMessage(3, PacketCodec.serialize(adjustMsg, 16384L))
    }

    suspend fun sendChannelRequest(channelNumber: Int, requestType: Int) {
        val response = ChannelRequestMessage(null).apply {
            this.channelNumber = channelNumber
            this.requestType = requestType
            validate()
        }
        sendMessage(93, PacketCodec.serialize(response, 16384L))
    }

}
