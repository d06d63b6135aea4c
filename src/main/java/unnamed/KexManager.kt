package unnamed

import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class KexManager(
    val connection: TransportSocket,
    val config: SessionStartupParams,
    kexAlgorithms: String,
    val host: String,
    val clientId: String,
    val identity: String,
    val banner: String,
    port: Long,
    connectTimeout: Long,
    flags: Long,
    requestBuilder: OsAuthBuilder
) {

    companion object {
        val logger: SessionLog = SessionLogs.forClass(KexManager::class.java)

        suspend fun openDirectChannel(
            manager: KexManager,
            host: String,
            port: Int,
            originatorHost: String,
            originatorPort: Int
        ) = manager.openDirectChannel(host, port, originatorHost, originatorPort, 262144, 32768)
    }

    var handshakeTask: HandshakeTask? = null
    var connectionListener: ConnectionListener? = null
    var kexTimeout: TimeoutHandle? = null
    var rekeyRequested: Boolean = false
    var authTimeout: TimeoutHandle? = null
    var disconnectSent: Boolean = false
    var username: String? = null
    var authenticated: Boolean = false
    var clientKexInit: ByteArray? = null
    var serverKexInit: ByteArray? = null
    var kex: KexAlgorithm? = null
    var sharedSecret: ByteArray? = null
    var exchangeHash: ByteArray? = null
    var keyMaterial: ByteArray? = null
    var sessionId: ByteArray? = null
    var hostAlias: String? = null
    var serverVersion: String? = null
    var hostKeyAlgorithm: String? = null
    var keyExchangeAlgorithm: String? = null
    var cipherClientToServer: String? = null
    var cipherServerToClient: String? = null
    var macClientToServer: String? = null
    var macServerToClient: String? = null
    var compressionAlgorithm: String? = null
    var serviceAccepted: Boolean = false
    var extInfoCount: Int = 0
    var noMoreSessionsSent: Boolean = false
    var nextChannelId: Int = 0
    var dhGroup: DhGroupParams? = null
    var hostKey: ByteArray? = null

    @Volatile
    var publicKeyHostboundSupported: Boolean = false

    @Volatile
    var serverSigAlgs: Set<String>? = null

    @Volatile
    var pingSupported: Boolean = false

    @Volatile
    var authenticator: Authenticator? = null

    @Volatile
    var attemptedMethods: Set<String>? = null

    @Volatile
    var hostKeyCallback: HostKeyCallback? = null

    var readerJob: WorkerHandle? = null

    @Volatile
    var closing: Boolean = false

    @Volatile
    var closed: Boolean = false

    var keepAliveJob: WorkerHandle? = null

    @Volatile
    var compressionState: CompressionState? = null

    var serverKexInitMessage: KexInitMessage? = null

    val clientVersion = "SSH-2.0-CBSSH_1.0"
    val port = port.toInt()
    val connectTimeout = connectTimeout.toInt()
    val flags = flags.toInt().toByte()
    val strictMode = false
    val originalHost = host
    var keepAliveEnabled = true
    var packetLength = 30000
    var shortTimeout: Short = 30000
    var minorVersion: Short = 5000
    var maxPacketSize = 2097152

    /** The configured algorithm list without any ext-info-c entry. */
    val kexAlgorithmsBase: String = kexAlgorithms.split(",")
        .filter { it.isNotEmpty() && it != "ext-info-c" }
        .joinToString(",")

    /** The configured algorithm list with ext-info-c appended. */
    val kexAlgorithmsWithExtInfo: String = kexAlgorithmsBase.split(",")
        .filter { it.isNotEmpty() }
        .let { names ->
            if (!names.contains("ext-info-c")) (names + "ext-info-c").joinToString(",") else kexAlgorithmsBase
        }

    val stateDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1, "StateMachine")
    val session = ExtentedSshSession(connection)
    val watchdog = SessionWatchdog(WatchdogCallback(this, 25.toByte()))
    val forwardHandler = ForwardHandler(this)
    val trafficStats = TrafficStats(0.toByte())
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val stateScope = CoroutineScope(SupervisorJob() + stateDispatcher)
    val stateMachine = StateMachine(stateScope, stateDispatcher)
    val packetDispatcher = PacketRouter(ioScope, stateDispatcher, session, this::transportFailed)
    val pendingRequests = SuspendLock()
    val sharedFlow: EventChannel = EventFlows.create(1, 5, null)
    val eventFlow = EventStream(sharedFlow)
    val channelEntries = SuspendLock()
    val channelTable = ChannelTable(3.toByte())
    val requestIdCounter = AtomicLong(0L)
    val channels = HashMap<Any?, Any?>()
    val requestCounter = RequestTracker(17.toByte())
    val lookup = HashMap<Any?, Any?>()
    val pendingQueue = ByteQueue()
    val hostKeyQueue = SerialQueue()
    val channelMap = ConcurrentHashMap<Any, Any>()
    val requiredKeys: MutableSet<Any?> = Collections.synchronizedSet(LinkedHashSet())
    val capabilities: MutableSet<Any?> = Collections.synchronizedSet(LinkedHashSet())
    val shutdownLock = SuspendLock()

    fun handleExtInfo(message: ExtInfoMessage) {
        val count = extInfoCount
        if (count >= 2) {
            logger.warn("Ignoring unexpected extra SSH_MSG_EXT_INFO from server")
            return
        }
        // Only the first EXT_INFO resets and sets the ping and hostbound flags.
        val first = count == 0
        extInfoCount = count + 1
        if (first) {
            publicKeyHostboundSupported = false
            serverSigAlgs = null
            pingSupported = false
        }
        for (extension in message.extensions) {
            when (extension.name.text) {
                "server-sig-algs" -> {
                    val value = String(extension.value.bytes!!, x10.a)
                    serverSigAlgs = value.split(",").filter { it.isNotEmpty() }.toSet()
                    logger.info("Server advertises server-sig-algs: ".plus(value))
                }
                "ping@openssh.com" -> if (first) {
                    pingSupported = true
                    logger.info("Server advertises ping@openssh.com")
                }
                "publickey-hostbound@openssh.com" -> if (first) {
                    publicKeyHostboundSupported = true
                    logger.info("Server advertises publickey-hostbound@openssh.com")
                }
            }
        }
    }

    suspend fun runAuthenticator(auth: Authenticator, listener: AuthListener): AuthResult {
        var result = auth.attempt()
        // Banners are passed to the listener until a final result arrives.
        while (result is AuthBanner) {
            listener.onBanner(result.message)
            result = auth.attempt()
        }
        return result
    }

    suspend fun handleChannelOpenConfirmation(message: ChannelOpenConfirmationMessage) {
        logger.info("Channel open confirmed")
        val channelId = message.recipientChannel.toInt()
        val pending = channelTable.findPending(channelId)
            ?: throw SshProtocolException("Channel confirmation with no pending open for channel $channelId")
        val accepted = pending.stateMachine.tryTransition(
            OpenConfirmedEvent(ChannelOpenedAction(this, pending, message, null, 7.toByte()))
        )
        if (!accepted) {
            throw SshProtocolException(
                "Channel confirmation in " + (pending.stateMachine.state as ChannelState) + " state for channel " + channelId
            )
        }
        pending.openListener.onConfirmed(message)
        pending.result.complete(message)
    }

    suspend fun handleChannelOpenFailure(message: ChannelOpenFailureMessage) {
        logger.error("Channel open failed: " + message.description)
        val channelId = message.recipientChannel.toInt()
        val pending = channelTable.findPending(channelId)
            ?: throw SshProtocolException("Channel failure with no pending open for channel $channelId")
        val accepted = pending.stateMachine.tryTransition(
            OpenFailedEvent(ChannelFailedAction(this, channelId, pending, null, 1.toByte()))
        )
        if (!accepted) {
            throw SshProtocolException(
                "Channel failure in " + (pending.stateMachine.state as ChannelState) + " state for channel " + channelId
            )
        }
    }

    suspend fun handleGlobalRequest(request: GlobalRequestMessage) {
        val name = request.requestName.text
        val wantReply = request.wantReply != 0
        logger.debug("Received global request: $name (want_reply=$wantReply)")
        if (name == "hostkeys-00@openssh.com" && !wantReply) {
            val keys = (request.payload!! as HostKeysPayload).keys
            if (keys.size > 128) {
                return
            }
            val keyCopies = keys.map { it.bytes!!.copyOf() }
            val sessionIdCopy = sessionId?.copyOf() ?: return
            val hostKeyCopy = hostKey?.copyOf() ?: return
            val alias = hostAlias ?: return
            val keyType = keyTypeOf(hostKeyCopy)
            // Skip when the current host key is a certificate.
            if (keyType != null && keyType.endsWith("-cert-v01@openssh.com")) {
                return
            }
            hostKeyQueue.run(HostKeysProveAction(this, keyCopies, sessionIdCopy, hostKeyCopy, alias))
        } else {
            if (!wantReply) {
                return
            }
            logger.debug("Sending REQUEST_FAILURE for unhandled global request: $name")
            sendPacket(82, ByteArray(0))
        }
    }

    suspend fun handleEcdhReply(message: EcdhReplyMessage) {
        logger.info("Received ECDH_REPLY from server")
        try {
            completeKeyExchange(
                message.hostKey.bytes!!,
                message.ephemeralKey.bytes!!,
                message.signature.bytes!!
            )
        } catch (e: Exception) {
            if (e !is CancellationException) {
                throw KeyExchangeException(e.message ?: "Key exchange failed", e)
            }
            throw e
        }
    }

    suspend fun rejectChannelOpen(recipientChannel: Int, channelType: String) {
        logger.warn("Rejecting channel open: type=$channelType")
        sendChannelOpenFailure(recipientChannel, 3, "Channel type not supported")
    }

    suspend fun requestUserAuthService(userName: String, methodName: String, filler: AuthRequestFiller) {
        val request = UserAuthRequestMessage()
        request.userName = sshString(userName)
        request.needsBuild = true
        request.serviceName = sshString("ssh-connection")
        request.needsBuild = true
        request.methodName = sshString(methodName)
        request.needsBuild = true
        filler.fill(request)
        request.build()
        stateMachine.runWhen(
            this::localCommandsReady,
            UserAuthAction(this, methodName, request, null, 0.toByte())
        )
    }

    suspend fun sendCancelTcpipForward(bindAddress: String, bindPort: Int) {
        logger.info("Sending cancel-tcpip-forward: $bindAddress:$bindPort")
        val payload = TcpipForwardPayload()
        val bytes = bindAddress.toByteArray(x10.c)
        payload.address = sshBytes(bytes)
        payload.port = bindPort.toLong()
        payload.needsBuild = false
        val request = GlobalRequestMessage()
        request.requestName = sshString("cancel-tcpip-forward")
        request.wantReply = 0
        request.needsBuild = true
        request.payload = payload
        request.build()
        sendPacket(80, encodeMessage(request, 16384L))
    }

    suspend fun sendPing() {
        if (pingSupported && !closing) {
            val data = "PING!".encodeToByteArray()
            val ping = PingMessage()
            ping.data = sshBytes(data)
            ping.needsBuild = false
            sendPacket(192, encodeMessage(ping, 16384L))
        }
    }

    suspend fun sendChannelClose(recipientChannel: Int) {
        val message = ChannelCloseMessage()
        message.recipientChannel = recipientChannel.toLong()
        message.needsBuild = false
        sendPacket(97, encodeMessage(message, 16384L))
    }

    suspend fun sendChannelData(recipientChannel: Int, data: ByteArray, offset: Int, length: Int) {
        require(offset >= 0 && length >= 0 && offset <= data.size - length) { "Invalid channel data range" }
        val size = length.toLong()
        require(size <= 1048568L) { "Channel data exceeds serialization limit" }
        // Recipient channel and data length precede the payload.
        val packet = ByteArray(length + 8)
        val writer: BufferWriter = ByteArrayWriter(packet)
        writer.writeUInt32(recipientChannel.toLong())
        writer.writeUInt32(size)
        writer.finish(null)
        data.copyInto(packet, 8, offset, offset + length)
        packetDispatcher.send(
            94,
            packet,
            PacketCallback(9.toByte()),
            PacketCallback(10.toByte()),
            PacketCallback(11.toByte()),
            false
        )
    }

    suspend fun sendChannelEof(recipientChannel: Int) {
        val message = ChannelEofMessage()
        message.recipientChannel = recipientChannel.toLong()
        message.needsBuild = false
        sendPacket(96, encodeMessage(message, 16384L))
    }

    suspend fun sendChannelOpenConfirmation(recipientChannel: Int, senderChannel: Int, initialWindowSize: Int) {
        val message = ChannelOpenConfirmationMessage()
        message.recipientChannel = recipientChannel.toLong()
        message.senderChannel = senderChannel.toLong()
        message.initialWindowSize = initialWindowSize.toLong()
        message.maximumPacketSize = 32768L
        message.needsBuild = false
        sendPacket(91, encodeMessage(message, 16384L))
    }
}
