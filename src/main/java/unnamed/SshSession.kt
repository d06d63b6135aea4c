package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.Logger
import org.slf4j.LoggerFactory

// Client side of an SSH connection: builds and sends transport and connection-layer messages.
class SshSession(
    val connection: Transport,
    val config: HostKeyVerifier,
    kexAlgorithms: String,
    val host: String,
    val clientId: String,
    val identity: String,
    val banner: String,
    port: Long,
    connectTimeout: Long,
    flags: Long,
    requestBuilder: AuthRequestBuilder
) {

    /**
     * Holds one logger for the class together with a static helper that opens direct-tcpip
     * channels.
     */
    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger(SshSession::class.java)

        /**
         * Both logger and log return the same LOG instance, so messages written through any of the
         * three names go to one logger category.
         */
        val logger: Logger get() = LOG

        val log: Logger get() = LOG

        /**
         * Forwards to the instance method with a 262144-byte initial window and a 32768-byte
         * maximum packet size, which are the same values the instance method uses as defaults.
         */
        suspend fun openDirectChannel(
            manager: SshSession,
            host: String,
            port: Int,
            originatorHost: String,
            originatorPort: Int
        ) = manager.openDirectChannel(host, port, originatorHost, originatorPort, 262144, 32768)
    }

    var connectionListener: ConnectionListener? = null
    var kexTimeout: Job? = null
    var rekeyRequested: Boolean = false
    var authTimeout: Job? = null
    var disconnectSent: Boolean = false
    var username: String? = null
    /**
     * Set by onAuthenticated. checkAllChannelsClosed sends a disconnect only while this is true.
     */
    var authenticated: Boolean = false
    /**
     * Client KEXINIT payload with message number 20 in front, as sendKexInit stores it. It and
     * serverKexInit are inputs to the exchange hash in handleKexReply, and clearKeys zero-fills
     * both.
     */
    var clientKexInit: ByteArray? = null
    var serverKexInit: ByteArray? = null
    /**
     * Shared secret K from computeSharedSecret. sendNewKeys reads it to derive keys, and
     * activateKeys and clearKeys zero it and drop it.
     */
    var sharedSecret: ByteArray? = null
    /**
     * Exchange hash H of the current key exchange. The first one also becomes sessionId in
     * onHostKeyVerified.
     */
    var exchangeHash: ByteArray? = null
    var keyMaterial: ByteArray? = null
    /**
     * Set only when sessionId is still null, that is by the first successful host key
     * verification, and kept through re-keys. Publickey signatures, host key proofs and agent
     * channels all bind to it.
     */
    var sessionId: ByteArray? = null
    /**
     * onHostKeyVerified sets this to the algorithm name passed to it. handleGlobalRequest needs it
     * set before it queues a host key proof.
     */
    var hostAlias: String? = null
    var keyExchangeAlgorithm: String? = null
    var cipherClientToServer: String? = null
    var cipherServerToClient: String? = null
    var macClientToServer: String? = null
    var macServerToClient: String? = null
    var serviceAccepted: Boolean = false
    /**
     * Counts the EXT_INFO messages handleExtInfo has processed. From the value 2 onward, further
     * messages are ignored.
     */
    var extInfoCount: Int = 0
    var noMoreSessionsSent: Boolean = false
    var dhGexGroup: DhGexGroup? = null
    /**
     * Blob of the verified server host key. handleKexReply requires a re-key to present exactly
     * this blob, and hostbound publickey signatures include it.
     */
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
    var hostKeyCallback: HostKeyVerifier? = null

    /**
     * Packet loop coroutine launched by receiveVersion. shutdown cancels it before it closes the
     * transport.
     */
    var readerJob: Job? = null

    @JvmField
    @Volatile
    var closing: Boolean = false

    @JvmField
    @Volatile
    var disconnecting: Boolean = false

    @Volatile
    var closed: Boolean = false

    var keepAliveJob: Job? = null

    @Volatile
    var compressionState: CompressionState? = null

    var serverKexInitMessage: KexInitMessage? = null

    /**
     * Identification string for this client. openSocket sends it with CRLF, and handleKexReply
     * hashes it without CRLF.
     */
    val clientVersion = "SSH-2.0-CBSSH_1.0"
    /**
     * The Long constructor values are narrowed. toInt keeps the low 32 bits, and flags then keeps
     * only the low 8 bits, so 0x1FF becomes the byte 0xFF (-1).
     */
    val port = port.toInt()
    val connectTimeout = connectTimeout.toInt()
    val flags = flags.toInt().toByte()
    val strictMode = false
    val originalHost = host
    var keepAliveEnabled = true
    /**
     * performHandshake reads this as the handshake timeout in milliseconds, 30000 by default. The
     * value 0 makes it wait without a limit.
     */
    var packetLength = 30000
    var shortTimeout: Short = 30000
    /**
     * disconnectTimeout returns this value widened to Long.
     */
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

    /**
     * With limitedParallelism(1), at most one task runs at a time, so work sent to this dispatcher
     * is serialized without locks.
     */
    val stateDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1, "StateMachine")
    val session = SshTransport(connection)
    val watchdog = SessionWatchdog(WatchdogCallback(this, 25.toByte()))
    val forwardHandler = ForwardHandler(this)
    val trafficStats = TrafficStats(0.toByte())
    /**
     * SupervisorJob means a failing child coroutine does not cancel the scope or its sibling
     * coroutines.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val stateScope = CoroutineScope(SupervisorJob() + stateDispatcher)
    /**
     * Command queue bound to the single-threaded state scope. commandQueue and dispatcher are
     * other names for this same object.
     */
    val stateMachine = ChannelImpl(stateScope, stateDispatcher)
    /**
     * Write failures reported by the router reach transportFailed, which reports the error and
     * shuts the session down.
     */
    val packetDispatcher = PacketRouter(ioScope, stateDispatcher, session, this::transportFailed)
    /**
     * Channel request waiters keyed by channel id. completeChannelRequest removes and completes
     * them, and shutdown completes the remaining ones with false.
     */
    val pendingRequests = ConcurrentHashMap<Int, CompletableDeferred<Boolean>>()
    /**
     * MutableSharedFlow(1, 5) replays the last value to new collectors and buffers up to five more
     * values. eventFlow is the read-only view of it.
     */
    val sharedFlow: MutableSharedFlow<Any?> = MutableSharedFlow(1, 5)
    val eventFlow = sharedFlow.asSharedFlow()
    val channelEntries = Mutex()
    val channelTable = ChannelTable(3.toByte())
    /**
     * Source of local channel numbers through nextSequenceNumber. The first number handed out is
     * 0.
     */
    val requestIdCounter = AtomicLong(0L)
    val lookup = HashMap<Any?, Any?>()
    val pendingQueue = ArrayDeque<PacketQueueEntry>()
    /**
     * handleGlobalRequest runs HostKeysProveAction through this queue, so host key announcements
     * are handled one at a time.
     */
    val hostKeyQueue = SerialQueue()
    val requiredKeys: MutableSet<Any?> = Collections.synchronizedSet(LinkedHashSet())
    val capabilities: MutableSet<Any?> = Collections.synchronizedSet(LinkedHashSet())
    /**
     * Makes the transport close in shutdown happen at most once, even when callers race.
     */
    val shutdownLock = Mutex()

    /**
     * HostKeyCheck coroutine that handleKexReply launches. Nothing in this class waits for it.
     */
    var keyExchangeJob: Job? = null

    // -- KEX state --

    var serverBanner: String? = null
    /**
     * Ephemeral client public value for the exchange hash. startKeyExchange or
     * sendGroupExchangeInit sets it, and activateKeys leaves it in place while clearKeys zeroes
     * it.
     */
    var clientPublicKey: ByteArray? = null
    /**
     * Negotiated host key algorithm, written through negotiatedHostKey. handleKexReply checks the
     * server signature with it.
     */
    var hostKeyAlgorithm2: String? = null

    @JvmField var status = 0

    // Completed elsewhere once the handshake has an outcome; only set while a handshake runs
    @Volatile
    @JvmField
    var handshakeResult: CompletableDeferred<ConnectResult>? = null

    @JvmField var lastMessageCode: Short = 0

    var started = false
    var retryCount: Short = 0

    // Auth methods the server currently allows
    @Volatile
    var publicKeyAlgorithms: Set<String>? = null

    // Keys already offered since the last partial success
    val attemptedIdentities: MutableSet<Identity> = LinkedHashSet()

    // Keys that earned a partial success
    val forwardListeners: MutableSet<Identity> = LinkedHashSet()

    /**
     * Agent channel opens are rejected while this is null.
     */
    var agentRequestHandler: AgentRequestHandler? =
        null

    /**
     * Copy of the first exchange hash. onChannelOpen requires it to be non-empty before it accepts
     * an agent channel.
     */
    var sessionHash: ByteArray? = null

    /**
     * Constant false, so signatureAlgorithm always takes its first branch.
     */
    val compressed: Boolean = false

    // Whether user key algorithms are limited to allowedAlgorithms (comma-separated).
    val restrictAlgorithms: Boolean = false
    /**
     * Consulted only when restrictAlgorithms is true, as a comma-separated list in
     * negotiateHostKeyAlgorithm.
     */
    val allowedAlgorithms: String = ""

    val clientVersion2: String = host

    var flags2: Short = 0

    val remoteAddress: String = ""

    val alias: String = ""

    val channelConfig: SshTransport = session

    /**
     * Key exchange state machine. receiveVersion, onHostKeyVerified and runKeepAlive send events
     * to it, and isIdle reads isKexInProgress from it.
     */
    val registry: KexStateMachine = KexStateMachine(TaggedWrapper(this, 0.toByte()))

    /**
     * isIdle reads its packetQueue to decide whether outgoing packets are still waiting.
     */
    val connectionState: ChannelPacketHandler = ChannelPacketHandler(this)

    val dispatcher: ChannelImpl = stateMachine

    val flagsHolder = HandlerHolder()

    val channels: ChannelTable = channelTable

    /**
     * Remote forwarders keyed by "address:port", for example "localhost:8080". openForwardedTcpip
     * looks up incoming forwarded-tcpip opens here.
     */
    val channelMap: ConcurrentHashMap<String, RemoteForwarder> = ConcurrentHashMap()

    /**
     * Ids for keepAlive pings. Each PING carries one id as its 8-byte payload.
     */
    val nextChannelId = AtomicLong()

    // Connection
    val scope: CoroutineScope = ioScope

    // State flags
    var serverSupportsExtInfo: Boolean = false
    /**
     * sendExtInfo sets this only after its send returns, so a failed send leaves it false and a
     * later call can try again.
     */
    var extInfoSent: Boolean = false
    /**
     * sendNewKeys computes this value. onNewKeys reads it through compressionEnabled to decide
     * whether inbound compression starts at once.
     */
    var compressImmediately: Boolean = false

    /**
     * While this is true, sendExtInfo sends nothing, and sendNewKeys starts compression at once,
     * even for delayed algorithms.
     */
    @Volatile
    var rekeying: Boolean = false

    // Algorithms
    var compressionClientToServer: String? = null
    var compressionServerToClient: String? = null

    // Negotiated parameters
    var kexAlgorithm: KexAlgorithm? = null

    // Packet protection staged until NEW_KEYS is sent
    var stagedProtection: PacketProtection? = null
    /**
     * sendNewKeys hands this to the NEW_KEYS send callback and clears it in the same step.
     */
    var stagedCompressor: CompressionStage? = null
    /**
     * Also reachable as stagedCompression. onNewKeys installs it on the codec and then clears it.
     */
    var stagedDecompressor: CompressionStage? = null

    var forwardingManager: ForwardingManager? = null
    var shellChannel: ShellChannel? = null
    /**
     * shutdown sets this first. From then on reportFailure no longer notifies the listener.
     */
    var closeRequested: Boolean = false
    var negotiatedAlgorithms: NegotiatedAlgorithms? = null
    var extInfoReceived: Boolean = false
    var remoteChannelId: Int = 0
    /**
     * Guarded by counterMutex and handed out by allocateRequestId.
     */
    var requestCounter: Int = 0
    /**
     * runKeepAlive coroutine. startBackgroundJob launches it at most once.
     */
    var backgroundJob: Job? = null

    /**
     * Set by onDisconnectReceived and by shutdown.
     */
    @Volatile
    var disconnected: Boolean = false
    var authAttempts: Int = 0
    var terminalColumns: Short = 0
    var terminalRows: Short = 0
    var exitStatus: Int = 0

    val counterMutex: Mutex = Mutex()

    /**
     * Comma-separated host key algorithm list. sendKexInit offers it, negotiateAlgorithms matches
     * it in client order, and verifyAdvertisedHostKeys filters advertised keys with it.
     */
    val hostKeyAlgorithms: String = host
    val callbackScope: CoroutineScope = ioScope
    val commandQueue: ChannelImpl = stateMachine
    val packetWriter: PacketRouter = packetDispatcher
    /**
     * reportFailure delivers transport failures to this builder's onFailure.
     */
    val listener: AuthRequestBuilder = requestBuilder
    /**
     * Only the first two EXT_INFO messages are processed, and later ones are logged and dropped.
     * The first message resets all three flags before it reads the extensions, and only the first
     * can turn ping or hostbound support on. The second message can only replace serverSigAlgs.
     */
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
        // Extension names not listed in the when branches are skipped without error.
        for (extension in message.extensions) {
            when (extension.name.text) {
                "server-sig-algs" -> {
                    // The value is decoded as UTF-8 and split on commas with empty entries
                    // dropped. For example "rsa-sha2-512,,ssh-ed25519" gives {rsa-sha2-512,
                    // ssh-ed25519}. A later message replaces the earlier set instead of merging
                    // into it.
                    val value = String(extension.value.bytes!!, Charsets.UTF_8)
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

    /**
     * Calls attempt until it returns something that is not an AuthBanner, passing each banner
     * message to the listener in the order received. A server that only sends banners keeps this
     * loop running.
     */
    suspend fun runAuthenticator(auth: Authenticator, listener: AuthListener): AuthResult {
        var result = auth.attempt()
        // Banners are passed to the listener until a final result arrives.
        while (result is AuthBanner) {
            listener.onBanner(result.message)
            result = auth.attempt()
        }
        return result
    }

    /**
     * Finds the pending open through the recipient channel, which is the local number. The state
     * transition runs before the listener and the result are completed, so code resumed by the
     * result already sees the confirmed state. An unknown channel or a refused transition raises
     * SshProtocolException and completes nothing.
     */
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

    /**
     * Looks up the pending open in the same way as handleChannelOpenConfirmation. This method
     * completes no waiter itself and only applies the OpenFailedEvent transition. An unknown
     * channel or a refused transition raises SshProtocolException.
     */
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

    /**
     * Handles a host key announcement, which needs no reply, and answers any other request that
     * wants a reply with a failure. Requests that want no reply are dropped.
     */
    suspend fun handleGlobalRequest(request: GlobalRequestMessage) {
        val name = request.requestName.text
        val wantReply = request.wantReply != 0
        logger.debug("Received global request: $name (want_reply=$wantReply)")
        // An announcement with want_reply set falls into the else branch and is answered with
        // REQUEST_FAILURE.
        if (name == "hostkeys-00@openssh.com" && !wantReply) {
            val keys = (request.payload!! as HostKeysPayload).keys
            // More than 128 announced keys are ignored entirely, the same cap that
            // verifyAdvertisedHostKeys applies.
            if (keys.size > 128) {
                return
            }
            // The key blobs, session id and current host key are copied for the queued action. If
            // no session id, host key or alias exists yet, handling stops here without a reply.
            val keyCopies = keys.map { it.bytes!!.copyOf() }
            val sessionIdCopy = sessionId?.copyOf() ?: return
            val hostKeyCopy = hostKey?.copyOf() ?: return
            val alias = hostAlias ?: return
            val keyType = keyTypeOf(hostKeyCopy)
            // Skip when the current host key is a certificate.
            if (keyType != null && keyType.endsWith("-cert-v01@openssh.com")) {
                return
            }
            // The proof round trip is handed to hostKeyQueue, which serializes announcements.
            hostKeyQueue.run(HostKeysProveAction(this, keyCopies, sessionIdCopy, hostKeyCopy, alias))
        } else {
            if (!wantReply) {
                return
            }
            logger.debug("Sending REQUEST_FAILURE for unhandled global request: $name")
            // Message 82 is SSH_MSG_REQUEST_FAILURE, which carries no payload.
            sendPacket(82, ByteArray(0))
        }
    }

    /**
     * Unpacks the three ECDH_REPLY fields and runs handleKexReply. Any non-cancellation exception
     * is wrapped as KeyExchangeException with the original as cause, and a null message becomes
     * "Key exchange failed". CancellationException is rethrown unchanged so coroutine cancellation
     * still propagates.
     */
    suspend fun handleEcdhReply(message: EcdhReplyMessage) {
        logger.info("Received ECDH_REPLY from server")
        try {
            handleKexReply(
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

    /**
     * Reason code 3 is SSH_OPEN_UNKNOWN_CHANNEL_TYPE. recipientChannel is the sender number taken
     * from the server's CHANNEL_OPEN.
     */
    suspend fun rejectChannelOpen(recipientChannel: Int, channelType: String) {
        logger.warn("Rejecting channel open: type=$channelType")
        sendChannelOpenFailure(recipientChannel, 3, "Channel type not supported")
    }

    /**
     * Sets the USERAUTH_REQUEST header fields: user name, service "ssh-connection" and method.
     * filler then writes the method-specific part before build. UserAuthAction is handed to the
     * state machine with localCommandsReady as its gate, so the request is tied to the first key
     * exchange having finished and the transport being open.
     */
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

    /**
     * Sends a cancel-tcpip-forward global request (80) with want_reply 0, so no reply is expected
     * and the result stays unknown here. The bind address is encoded as US-ASCII.
     */
    suspend fun sendCancelTcpipForward(bindAddress: String, bindPort: Int) {
        logger.info("Sending cancel-tcpip-forward: $bindAddress:$bindPort")
        val payload = CancelTcpipForwardPayload()
        val bytes = bindAddress.toByteArray(Charsets.US_ASCII)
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

    /**
     * Sends a fire-and-forget PING (192) with a fixed payload. No handler is registered, unlike
     * the PING in keepAlive, so a PONG for it completes nothing.
     */
    suspend fun sendPing() {
        if (pingSupported && !closing) {
            val data = "PING!".encodeToByteArray()
            val ping = PingMessage()
            ping.data = sshBytes(data)
            ping.needsBuild = false
            sendPacket(192, encodeMessage(ping, 16384L))
        }
    }

    /** Drops a closed channel from the connection's table. */
    fun closeChannel(channelId: Int) {
        channels.remove(channelId)
    }

    /**
     * Sends CHANNEL_CLOSE (97) straight to the packet writer, without going through the command
     * queue gate.
     */
    suspend fun sendChannelClose(recipientChannel: Int) {
        val message = ChannelCloseMessage()
        message.recipientChannel = recipientChannel.toLong()
        message.needsBuild = false
        sendPacket(97, encodeMessage(message, 16384L))
    }

    /**
     * The range check is written as offset <= size - length so that offset + length cannot
     * overflow. With a 10-byte array, offset 4 and length 6 pass, while length 7 fails.
     */
    suspend fun sendChannelData(recipientChannel: Int, data: ByteArray, offset: Int, length: Int) {
        require(offset >= 0 && length >= 0 && offset <= data.size - length) { "Invalid channel data range" }
        val size = length.toLong()
        require(size <= 1048568L) { "Channel data exceeds serialization limit" }
        // Recipient channel and data length precede the payload.
        val packet = ByteArray(length + 8)
        val writer: BufferWriter = ByteArrayWriter(packet)
        // The layout is the recipient channel and the data length as uint32 values, then the data
        // from index 8. For example, 100 data bytes make a 108-byte payload.
        writer.writeUInt32(recipientChannel.toLong())
        writer.writeUInt32(size)
        writer.finish(null)
        data.copyInto(packet, 8, offset, offset + length)
        // Sent as CHANNEL_DATA (94) directly through the router instead of sendPacket, so that the
        // three tagged callbacks and the flag can be passed with it.
        packetDispatcher.send(
            94,
            packet,
            PacketCallback(9.toByte()),
            PacketCallback(10.toByte()),
            PacketCallback(11.toByte()),
            false
        )
    }

    /**
     * Sends CHANNEL_EOF (96) straight to the packet writer.
     */
    suspend fun sendChannelEof(recipientChannel: Int) {
        val message = ChannelEofMessage()
        message.recipientChannel = recipientChannel.toLong()
        message.needsBuild = false
        sendPacket(96, encodeMessage(message, 16384L))
    }

    /**
     * Sends CHANNEL_OPEN_CONFIRMATION (91). The maximum packet size is always 32768, whatever the
     * caller's window size is.
     */
    suspend fun sendChannelOpenConfirmation(recipientChannel: Int, senderChannel: Int, initialWindowSize: Int) {
        val message = ChannelOpenConfirmationMessage()
        message.recipientChannel = recipientChannel.toLong()
        message.senderChannel = senderChannel.toLong()
        message.initialWindowSize = initialWindowSize.toLong()
        message.maximumPacketSize = 32768L
        message.needsBuild = false
        sendPacket(91, encodeMessage(message, 16384L))
    }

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
    fun negotiateHostKeyAlgorithm(identity: Identity): String? {
        // For a certificate, certType 1 in the holder counts as a user certificate and any other
        // value counts as a host certificate.
        val keyType = KeyAlgorithms.typeOf(identity.publicKey)
        if (keyType != null && keyType.endsWith("-cert-v01@openssh.com")) {
            val parsed = Certificates.parse(identity.publicKey)
            val holder = parsed.holder
            if ((if (holder.certType == 1L) CertificateType.USER else CertificateType.HOST) != CertificateType.USER) {
                Failures.raise<Unit>("A host certificate cannot be used for user authentication", null)
                return null
            }
            parsed.source.copyOf()
        }
        return when {
            // A plain RSA key takes whatever signatureAlgorithm selects, such as rsa-sha2-512, and
            // null from signatureAlgorithm makes the whole result null.
            keyType == "ssh-rsa" -> {
                signatureAlgorithm()
            }

            keyType == "ssh-rsa-cert-v01@openssh.com" -> {
                val algorithm = signatureAlgorithm()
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
    suspend fun sendChannelRequest(
        type: Int,
        typeName: String,
        wantReply: Boolean,
        configure: Function1<ChannelOpenRequest, Unit>
    ): CompletableDeferred<Boolean>? {
        // Fills the common CHANNEL_REQUEST fields: recipient number, UTF-8 request name, and
        // want_reply as 1 or 0. configure runs afterwards, so it can add fields or overwrite these
        // before build.
        val payload = ChannelOpenRequest(null)
        payload.dirty = true
        payload.type = type
        payload.name = Encodings.encode(typeName)
        payload.dirty = true
        payload.wantReply = (if (wantReply) 1 else 0).toShort()
        configure(payload)
        payload.build()

        // A waiter exists only when a reply is wanted. SessionChannelRequest receives it, and
        // callers that pass false get null back and learn nothing about the outcome.
        val request = if (wantReply) CompletableDeferred<Boolean>() else null
        dispatcher.sendWithDefaults(
            block = SessionChannelRequest(request, this, type, typeName, wantReply, payload)
        )

        return request
    }

    // -- Lifecycle --

    fun clearKeys() {
        // reset first destroys any staged protection. Each secret array is then zero-filled before
        // its reference is dropped, so the bytes do not stay readable until garbage collection.
        reset()
        kexAlgorithm?.destroy()
        kexAlgorithm = null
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

    /**
     * Runs the StartKexSuspend step on Dispatcher2.background. withContext suspends the caller
     * until that step completes or throws.
     */
    suspend fun startKex() {
        withContext(Dispatcher2.background, StartKexSuspend(this, null, 12))
    }

    /**
     * Runs the ProcessKexSuspend step on Dispatcher2.background and returns when that step has
     * finished.
     */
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
        // Each field below must have been set earlier by receiveVersion, sendKexInit, the KEXINIT
        // handling or startKeyExchange. A missing field ends the method through Failures.raise
        // before any secret is computed.
        val kex = kexAlgorithm ?: return Failures.raise("No KEX algorithm initialized", null)
        val serverVersion = serverBanner ?: return Failures.raise("Server version not received", null)
        val clientKexInit = clientKexInit ?: return Failures.raise("Client KEX_INIT not sent", null)
        val serverKexInit = serverKexInit ?: return Failures.raise("Server KEX_INIT not received", null)
        val clientPublicKey = clientPublicKey ?: return Failures.raise("Client public key not generated", null)

        // Compute shared secret from the server's public key
        val sharedSecret = kex.computeSharedSecret(serverPublicKey)
        // Stored at once so that sendNewKeys can derive keys from it later. activateKeys and
        // clearKeys wipe it.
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
                LOG.error("Host key changed during re-key \u2014 possible MITM attack")
                return Failures.raise("Host key changed during re-key", null)
            }
        }

        val keyAlgName = hostKeyAlgorithm2 ?: return Failures.raise("No host key algorithm negotiated", null)

        // Crypto-intensive verification of host key signature
        if (!hostKeyBlob.verifyHostKeySignature(signature, exchangeHash, keyAlgName)) {
            LOG.error("Server signature verification failed")
            return Failures.raise("Server signature verification failed", null)
        }
        LOG.info("Server signature verified")

        // The host key blob starts with its length-prefixed key type name
        val keyType = try {
            val buffer = ArrayBackedBuffer(hostKeyBlob)
            val length = buffer.readUInt32()
            // A declared name length over 65535, or past the end of the blob, is rejected. For
            // example, a 10-byte blob that declares length 20 has 6 bytes left after the length
            // field, so it fails.
            if (length > 65535L || length > buffer.size() - buffer.byteBuffer.position()) {
                throw BufferDecodeException(length, buffer, "/seq/0", 0)
            }
            String(buffer.readBytes(length), StandardCharsets.US_ASCII)
        } catch (e: Exception) {
            LOG.error("Failed to parse server host key type", e)
            return Failures.raise("Invalid host key format", null)
        }

        val serverHostKey = HostKey(keyType, hostKeyBlob)
        // The trust decision runs detached on ioScope. This method returns before the check
        // finishes, and the launched Job is only kept in keyExchangeJob.
        keyExchangeJob = ioScope.launch(
            block = HostKeyCheck(this, serverHostKey, hostKeyBlob, exchangeHash, keyAlgName, null)
        )
    }

    suspend fun performHandshake(): ConnectResult {
        val startTime = System.nanoTime()
        LOG.debug("SSH handshake started")
        // handshakeResult is published before any step, so a host key rejection, a received
        // disconnect or shutdown can end the wait while later steps are still running. The finally
        // block clears it again.
        val result = CompletableDeferred<ConnectResult>()
        handshakeResult = result

        try {
            return try {
                ConnectionEvents.record(ConnectionEvent.CONNECTING, host)
                // Socket open and version handling run on the state machine through
                // dispatchCommand, while sendKexInit is called directly.
                dispatchCommand("Connect") { it.openSocket() }

                // The reader job is cancelled whether or not it delivered a version
                val versionReader = scope.async { readServerVersion() }
                val version: ServerVersion = try {
                    versionReader.await()
                } finally {
                    versionReader.cancel()
                }
                dispatchCommand("ReceiveVersion") { it.receiveVersion(version) }

                sendKexInit()

                // A timeout of 0 waits for the outcome without limit
                val timeout: Long = packetLength.toLong()
                // packetLength supplies the timeout, 30000 ms by default. On expiry,
                // withTimeoutOrNull returns null and the result becomes a ConnectFailure with
                // "Connection timed out".
                if (timeout == 0L) {
                    result.await()
                } else {
                    withTimeoutOrNull(timeout) { result.await() }
                        ?: ConnectFailure(Exception("Connection timed out"))
                }
            } catch (e: CancellationException) {
                // Cancellation tears the connection down first and is then rethrown, so the
                // caller's cancellation still completes normally.
                shutdown()
                throw e
            } catch (e: DisconnectException) {
                // A DisconnectException becomes Disconnected carrying its reason instead of
                // propagating.
                Disconnected(e.reason)
            } catch (e: SshProtocolException) {
                // The checks run in order. "No matching host key algorithm …" starts with "No
                // matching", so it becomes AlgorithmMismatch even though it mentions the host key.
                // Both remaining branches produce ProtocolFailure and differ only in the fallback
                // text.
                val message = e.message
                if (message != null && message.startsWith("No matching") ||
                    e.message?.startsWith("No KEX") == true ||
                    e.message?.startsWith("Unknown KEX") == true
                ) {
                    AlgorithmMismatch(e.message ?: "Algorithm mismatch")
                } else if (e.message?.contains("host key", ignoreCase = true) == true) {
                    ProtocolFailure(e.message ?: "Host key error", e)
                } else {
                    ProtocolFailure(e.message ?: "Protocol error", e)
                }
            } catch (e: Exception) {
                // Any other exception becomes ConnectFailure. On this path the transport is not
                // shut down here.
                ConnectFailure(e)
            }
        } finally {
            handshakeResult = null
            LOG.info("SSH handshake finished after {} ms", (System.nanoTime() - startTime) / 1000000L)
        }
    }

    /**
     * Discards protection and compression that are staged but not yet installed. Protection is
     * destroyed so its key material is wiped, while the compressors are only dropped. sendNewKeys
     * calls this at its start and on failure, and clearKeys also calls it.
     */
    fun reset() {
        val keys = stagedProtection
        keys?.destroy()

        stagedProtection = null
        stagedDecompressor = null
        stagedCompressor = null
        compressImmediately = false
    }

    /**
     * Runs block on the state machine with this session as argument. A failure is logged with the
     * command name and rethrown unchanged, so performHandshake's catch clauses still see the
     * original exception type.
     */
    suspend fun dispatchCommand(command: String, block: suspend (SshSession) -> Unit) {
        LOG.debug("Dispatching command: $command")
        try {
            stateMachine.execute { block(this@SshSession) }
        } catch (e: Exception) {
            LOG.error("State machine failed to process command: $command", e)
            throw e
        }
    }

    /**
     * Tries public keys first and then one password or keyboard-interactive method per round.
     * After each answer it updates the allowed methods from the server, and it stops at success or
     * when no untried method remains. The result is AuthSuccess2, AuthMethodExhausted with the
     * allowed set, or AuthProtocolError for an unexpected answer to "none".
     */
    suspend fun authenticate(
        username: String,
        method: AuthHandler,
        ex: CompletableState2,
    ): Any {
        // Step 1: Send "none" auth to discover allowed methods (if not already known)
        if (publicKeyAlgorithms == null) {
            // The "none" request costs one round trip but returns the server's allowed method
            // list. A server that accepts it ends authentication at once.
            requestUserAuthService(username, "none", AuthPayloadWriter(3.toByte()))
            val step = processAuthStep(ex, method)
            if (step is AuthSuccess) {
                return AuthSuccess2
            }
            if (step !is AuthFailure) {
                return AuthProtocolError("Unexpected response to 'none' auth: $step")
            }
            publicKeyAlgorithms = step.allowedMethods
        }

        // Step 2: Try keys first
        val attemptedMethods = LinkedHashSet<AuthMethod>()
        // Identities are loaded at most once per call and reused in every later round.
        var cachedKeys: List<Identity>? = null

        while (true) {
            // Refresh allowed methods from server response
            val currentAllowed = publicKeyAlgorithms ?: emptySet()
            // hasUsableMethod tells the handler whether any allowed method is one it supports, and
            // it is recomputed each round from the latest allowed set.
            method.hasUsableMethod = currentAllowed.any {
                it in (method.handler as AuthPromptHandler).supportedMethods
            }
            val currentSupported = (method.handler as AuthPromptHandler).supportedMethods
            val servableMethods = currentAllowed.filterTo(LinkedHashSet()) { it in currentSupported }

            // Try public key if available
            var key: Identity? = null
            // The next key is the first one neither offered since the last partial success nor
            // already credited with one. With keys k1 and k2 and publickey allowed, round 1 offers
            // k1 and round 2 offers k2.
            if ("publickey" in servableMethods) {
                val keys = cachedKeys ?: method.loadIdentities().also { cachedKeys = it }
                key = keys.firstOrNull {
                    it !in attemptedIdentities && it !in forwardListeners
                }
            }

            val result: AuthResponse?
            if (key != null) {
                // The key is marked before the attempt, so a failure or exception does not make a
                // later round offer the same key again.
                attemptedIdentities.add(key)
                // The first request only asks whether the key would be accepted. A signature is
                // made only when that query returns AuthComplete.
                val keyResult = authenticatePublicKey(username, key, method, ex)
                // The server accepts the key: sign and send the real request
                result = if (keyResult is AuthComplete) {
                    authenticateWithPublicKey(username, key, method, ex)
                } else {
                    keyResult
                }
            } else {
                // Build ordered method list
                val methodMap = servableMethods.mapTo(LinkedHashSet()) { name ->
                    when (name) {
                        "publickey" -> PublicKeyMethod
                        "password" -> PasswordMethod
                        "keyboard-interactive" -> KeyboardInteractiveMethod
                        else -> CustomAuthMethod(name)
                    }
                }

                val kbdPreferred = methodMap.contains(KeyboardInteractiveMethod)
                val hasPassword = methodMap.contains(PasswordMethod)

                // At most one method is a candidate per round, and password wins when both
                // password and keyboard-interactive are allowed. Publickey and custom names never
                // get here, so allowed {publickey, hostbased} with no keys left gives
                // AuthMethodExhausted.
                val orderedMethods: List<AuthMethod> = when {
                    kbdPreferred && hasPassword -> listOf(PasswordMethod)
                    kbdPreferred -> listOf(KeyboardInteractiveMethod)
                    hasPassword -> listOf(PasswordMethod)
                    else -> emptyList()
                }

                // Find next untried method, skipping ki if password was tried
                val nextMethod = orderedMethods.firstOrNull { candidate ->
                    !(candidate in attemptedMethods ||
                        candidate == KeyboardInteractiveMethod && PasswordMethod in attemptedMethods)
                }

                // The exhausted result carries the server's last allowed set, for example
                // {publickey, password} after every key and the password were refused.
                if (nextMethod == null) {
                    return AuthMethodExhausted(currentAllowed)
                }

                attemptedMethods.add(nextMethod)

                result = when (nextMethod) {
                    is KeyboardInteractiveMethod -> authenticateKeyboardInteractive(username, method, ex)
                    is PasswordMethod -> {
                        method.promptKind = AuthPromptKind.PASSWORD
                        val handler = method.handler as AuthPromptHandler
                        // A password is sought only when the handler prefers "password". Otherwise
                        // the round ends early, and on the next round password is already
                        // attempted, so with allowed {password} the call ends in
                        // AuthMethodExhausted.
                        val password: String? = if (handler.preferredMethod != "password") {
                            null
                        } else {
                            val credentials = handler.savedCredentials
                            // A saved password is used without prompting. Otherwise the user is
                            // asked, and the instruction changes when the saved credentials name a
                            // key.
                            credentials?.password ?: run {
                                val instruction = if (credentials?.keyName != null) {
                                    PromptText.KEY_PASSWORD_FALLBACK_INSTRUCTION
                                } else {
                                    PromptText.PASSWORD_INSTRUCTION
                                }
                                val answers = handler.prompt(
                                    ResourceText(PromptText.PASSWORD_TITLE, handler.host.displayName),
                                    ResourceText(instruction, null),
                                    listOf(
                                        PromptField(ResourceText(PromptText.PASSWORD_FIELD, null), false, 12),
                                        PromptField(ResourceText(PromptText.REMEMBER_PASSWORD, null), true, 8),
                                    ),
                                )
                                // Second answer is the "remember password" toggle
                                handler.rememberedPassword = if (answers[1] == "true") answers[0] else null
                                answers[0]
                            }
                        }
                        // Skipping leaves password in attemptedMethods, so it is never offered
                        // again in this call.
                        if (password == null) continue
                        authenticatePassword(username, password, method, ex)
                    }
                    else -> continue
                }
            }

            if (result is AuthSuccess) {
                return AuthSuccess2
            }
            // Each failure replaces the allowed set with the server's new list. A result that is
            // neither success nor failure, such as null from keyboard-interactive, simply starts
            // another round.
            if (result is AuthFailure) {
                publicKeyAlgorithms = result.allowedMethods
                // A partial success means one factor passed. The key is credited, and both attempt
                // sets are cleared so that every remaining key and method can be tried for the
                // next factor.
                if (result.partialSuccess) {
                    if (key != null) {
                        forwardListeners.add(key)
                    }
                    attemptedIdentities.clear()
                    attemptedMethods.clear()
                }
            }
        }
    }

    /**
     * Sends a keyboard-interactive request and answers INFO_REQUEST rounds until the server
     * decides. Banners are shown in the meantime, AuthComplete yields null, and a handler that
     * does not support the method also yields null without answering.
     */
    suspend fun authenticateKeyboardInteractive(
        username: String,
        method: AuthHandler,
        ex: CompletableState2,
    ): AuthResponse? {
        requestUserAuthService(username, "keyboard-interactive", AuthPayloadWriter(6.toByte()))

        while (true) {
            when (val current = ex.receiveAuthResponse()) {
                is BannerEvent -> method.showBanner(current.message)
                is AuthSuccess -> return current
                is AuthFailure -> return current
                is AuthComplete -> return null
                is InfoRequest -> {
                    // promptKind marks the prompt as interactive before the handler is asked.
                    method.promptKind = AuthPromptKind.INTERACTIVE
                    val handler = method.handler as AuthPromptHandler
                    val lines = current.prompts.map { PromptLine(it.prompt, it.echo) }
                    val hostConfig = handler.host

                    val info: List<String>? = if ("keyboard-interactive" !in handler.supportedMethods) {
                        null
                    } else {
                        // A blank server instruction is treated as absent. For every host type
                        // except the one tested here, a fixed fallback line is put in front of the
                        // instruction.
                        val instructionText = current.instruction.takeUnless { it.isBlank() }
                        var instruction: UiText? = if (instructionText != null) PlainText(instructionText) else null
                        if (hostConfig.hostType != HostType.TAILSCALE_SSH) {
                            instruction = CompositeText(
                                listOfNotNull(
                                    ResourceText(PromptText.INTERACTIVE_FALLBACK_INSTRUCTION, null),
                                    instruction,
                                ),
                            )
                        }
                        // A blank server name falls back to a fixed login title that depends on
                        // the host type.
                        val nameText = current.name.takeUnless { it.isBlank() }
                        val title: UiText = if (nameText != null) {
                            PlainText(nameText)
                        } else {
                            val titleText = if (hostConfig.hostType == HostType.TAILSCALE_SSH) {
                                PromptText.TAILSCALE_LOGIN_TITLE
                            } else {
                                PromptText.INTERACTIVE_LOGIN_TITLE
                            }
                            ResourceText(titleText, null)
                        }
                        // Each server prompt becomes one field that keeps the server's echo flag.
                        handler.prompt(title, instruction, lines.map { PromptField(PlainText(it.text), it.echo, 12) })
                    }

                    if (info == null) {
                        return null
                    }

                    // The response count equals the number of answers the handler returned,
                    // written before the UTF-8 answers themselves.
                    val kiResponse = InfoResponseMessage(null, 1.toByte())
                    kiResponse.dirty = true
                    kiResponse.count = info.size.toLong()
                    kiResponse.dirty = true
                    kiResponse.responses = info.map { ByteData.wrap(it.toByteArray(Charsets.UTF_8)) }
                    kiResponse.finish()
                    // Message 61 is USERAUTH_INFO_RESPONSE. The loop then waits again, because the
                    // server may send further INFO_REQUEST rounds.
                    sendMessage(61, MessageCodec.encode(kiResponse, 16384L))
                }
            }
        }
    }

    /**
     * Sends a password request whose method data PasswordCallback writes, then waits through
     * banners for the server's answer.
     */
    suspend fun authenticatePassword(
        user: String,
        password: String,
        authWaiter: AuthHandler,
        dispatch: CompletableState2
    ): AuthResult {
        val c = PasswordCallback(password, 12.toByte())
        requestUserAuthService(user, "password", c)
        return processAuthStep(dispatch, authWaiter)
    }

    /**
     * Queues SendTask only when the channel is active and the dispatcher has recorded no failure.
     * Otherwise the call does nothing.
     */
    suspend fun runCallbackIfActive(c: ChannelImpl) {
        if (c.isActive()) {
            val j0 = dispatcher.failure
            if (j0 == null) {
                val task = SendTask(this, c, null)
                dispatcher.sendWithDefaults(task)
            }
        }
    }

    /**
     * Routes a server-initiated forwarded-tcpip open to the remote forwarder registered for the
     * connected address and port. Unparsable data, an unknown forward or any exception here gets a
     * CHANNEL_OPEN_FAILURE.
     */
    suspend fun openForwardedTcpip(b: ChannelOpenMessage, i: Int, ta: Long, ps: Int) {
        try {
            val c = b.data
            if (c !is ForwardedTcpipRequest) {
                LOG.warn("Failed to parse forwarded-tcpip channel data")
                rejectChannelOpen(i, "forwarded-tcpip")
                return
            }
            val address = String(c.connectedAddress.bytes, Charsets.UTF_8)
            val rp = c.connectedPort.toInt()
            val originator = String(c.originatorAddress.bytes, Charsets.UTF_8)
            val op = c.originatorPort.toInt()
            val d = "$address:$rp"
            val f = channelMap[d]
            if (f == null) {
                LOG.warn("No remote forwarder registered for $d")
                rejectChannelOpen(i, "forwarded-tcpip")
                return
            }
            // The connect runs in the forwarder's own scope, so this handler returns at once.
            // Exceptions thrown inside that launched coroutine are not caught by the surrounding
            // try.
            f.scope.launch {
                f.connect(address, rp, originator, op, i, ta, ps, this@SshSession)
            }
        } catch (e: Exception) {
            LOG.error("Failed to handle forwarded-tcpip", e)
            rejectChannelOpen(i, "forwarded-tcpip")
        }
    }

    /**
     * Parses an incoming CHANNEL_OPEN and accepts only agent and forwarded-tcpip opens. Every
     * other type is rejected. Exceptions, including parse errors, are only logged.
     */
    suspend fun onChannelOpen(packet: SshMessage) {
        try {
            val b =
                ChannelOpenMessage(ArrayBackedBuffer(packet.rawBytes))
            b.parse()
            val channelType = b.type.text
            val senderChannel = b.senderChannel.toInt()
            val ta = b.initialWindowSize
            // A maximum packet size that KeyAlgorithms.intOrNull cannot turn into an Int rejects
            // the open before any type handling.
            val ps = KeyAlgorithms.intOrNull(b.maximumPacketSize)
            if (ps == null) {
                LOG.warn("Rejecting channel with invalid maximum packet size: ${b.maximumPacketSize}")
                rejectChannelOpen(senderChannel, channelType)
                return
            }
            LOG.info("Received CHANNEL_OPEN: type=$channelType, sender=$senderChannel")
            if (channelType == "auth-agent@openssh.com") {
                if (agentRequestHandler == null) {
                    rejectChannelOpen(senderChannel, channelType)
                    return
                }
                val sessId = this@SshSession.sessionId
                val sessionHash = this@SshSession.sessionHash
                // The agent channel is bound to this SSH session, so it requires a session id of 1
                // to 128 bytes and a non-empty session hash. Before the first key verification,
                // neither exists.
                if (sessId == null || sessId.isEmpty() || sessId.size > 128 || sessionHash == null || sessionHash.isEmpty()) {
                    LOG.error("Rejecting agent channel without a verified SSH session binding")
                    rejectChannelOpen(senderChannel, channelType)
                    return
                }
                val localId = nextSequenceNumber()
                // The session id and hash are copied, so the agent session keeps its own arrays
                // independent of later changes.
                val ag = AgentChannel2(
                    AgentSession(agentRequestHandler!!, ChannelData(sessId.copyOf(), sessionHash.copyOf())),
                    this,
                    ioScope,
                    localId,
                    senderChannel,
                    ps,
                    ta,
                    createChannel(ChannelEvent.OPEN)
                )
                // The channel is registered before the confirmation is sent, so traffic that
                // arrives right after the confirmation finds its entry.
                channels.add(AgentChannel(ag))
                try {
                    // Agent channels get a fixed initial window of 65536 bytes.
                    sendChannelOpenConfirmation(
                        senderChannel,
                        localId,
                        65536
                    )
                } catch (e2: Throwable) {
                    // Undo the registration if the confirmation could not be sent
                    channels.remove(localId)
                    ag.sendClose()
                    throw e2
                }
                LOG.info("Accepted agent channel: local=$localId, remote=$senderChannel")
                return
            }
            if (channelType == "forwarded-tcpip") {
                openForwardedTcpip(b, senderChannel, ta, ps)
                return
            }
            rejectChannelOpen(senderChannel, channelType)
        } catch (e: Exception) {
            LOG.error("Failed to handle incoming channel open", e)
        }
    }

    /**
     * True only when no key exchange is running and the connection's packet queue is empty.
     */
    fun isIdle(): Boolean {
        return !registry.isKexInProgress && connectionState.packetQueue.isEmpty()
    }

    /**
     * Chooses the RSA signature algorithm for user authentication from the comma-separated list
     * parsed below, which is intersected with serverSigAlgs when the server sent one. When no
     * server-sig-algs was received, the choice is plain ssh-rsa if the list offers it and null
     * otherwise.
     */
    fun signatureAlgorithm(): String? {
        val serverAlgs = clientVersion2
            .split(',')
            .filter { it.isNotEmpty() }
            .map { AlgorithmParser.parse(it) }
            .toSet()

        // compressed is the constant false, so this first branch is the one taken.
        if (!compressed) {
            val hsas = serverSigAlgs
            if (hsas != null) {
                // The order of AlgorithmRegistry.hostKeyAlgorithms decides here. If the registry
                // lists rsa-sha2-512 before rsa-sha2-256 and both sets contain both, rsa-sha2-512
                // is chosen.
                return AlgorithmRegistry.hostKeyAlgorithms.firstOrNull {
                    it in serverAlgs && it in hsas
                }
            }
            // No server-sig-algs known: fall back to plain ssh-rsa if offered
            if (!serverAlgs.contains("ssh-rsa")) return null
        } else {
            if (serverSigAlgs != null) {
                // In this branch the parsed list's own order decides, restricted to the three RSA
                // names.
                return serverAlgs.firstOrNull {
                    it in setOf("rsa-sha2-512", "rsa-sha2-256", "ssh-rsa") &&
                            (serverSigAlgs ?: emptySet()).contains(it)
                }
            }
            if (!serverAlgs.contains("ssh-rsa")) return null
        }

        return "ssh-rsa"
    }

    /**
     * Creates a channel state machine for the given event that shares the session's dispatcher and
     * waits on localCommandsReady.
     */
    fun createChannel(action: ChannelEvent): ChannelImpl {
        val gate = this::localCommandsReady

        return ChannelImpl(action, dispatcher, gate)
    }

    /**
     * Removes the channel and decides whether the connection should end. A disconnect is sent only
     * when the session is authenticated, no open is pending, no session or agent handle is still
     * open, and a session-type entry remains or the removed entry was a ChannelOpenSuccess.
     */
    suspend fun checkAllChannelsClosed(channelId: Int) {
        val channelType = channels.get(channelId)
        val authChannelWasOpen = channelType is ChannelOpenSuccess
        channels.remove(channelId)
        // A handle can be stored under a different key from its channel's own id, so both keys are
        // removed.
        if (channelType is ChannelHandle) {
            channels.remove(channelType.channel.channelId)
        }

        // A copy is taken under the table's lock, so the checks below do not race with concurrent
        // registrations or removals.
        val remainingChannels = synchronized(channels.lock) {
            channels.map.values.toList()
        }

        val noPending = remainingChannels.none { it is ChannelPending }
        // An open session channel stands in the table as a ChannelHandle, an agent channel as a SessionHandle.
        val noActiveSession = remainingChannels
            .filter { it is SessionHandle || it is ChannelHandle }
            .none { it.isOpen }
        val hasSession = remainingChannels.any {
            it.type() == ChannelType.SESSION
        }

        if (authenticated && noPending && noActiveSession && (hasSession || authChannelWasOpen)) {
            LOG.info("All channels closed, sending disconnect")
            sendDisconnect()
        }
    }


    // ═══════════════════════════════════════════════════════════════════════════
    // Direct TCP/IP Channel Operations
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Opens a direct-tcpip channel for local port forwarding.
     */
    suspend fun openDirectChannel(
        host: String,
        port: Int,
        originHost: String,
        originPort: Int,
        initialWindowSize: Int = 262144,
        maxPacketSize: Int = 32768,
    ): DirectChannel {
        // Local channel numbers come from the same counter as other channel ids, so they are
        // unique for the life of this session.
        val localChannelId = nextSequenceNumber()
        LOG.info("Opening direct-tcpip channel to $host:$port (local=$localChannelId)")

        val deferred = CompletableDeferred<DirectChannel>()
        val channel = newChannelQueue(ChannelState.OPENING)

        // Build channel open message for direct-tcpip
        val mergeResult = TwoSegmentWriter(null)
        mergeResult.first = host.toByteArray(Charsets.UTF_8).toSshBytes()
        mergeResult.partial = true
        mergeResult.firstCount = port
        mergeResult.second = originHost.toByteArray(Charsets.UTF_8).toSshBytes()
        mergeResult.secondCount = originPort
        mergeResult.partial = false

        val openRequest = ChannelOpenBuilder(null)
        openRequest.type = "direct-tcpip".toSshName()
        openRequest.senderChannel = localChannelId
        openRequest.windowSize = initialWindowSize
        openRequest.maxPacketSize = maxPacketSize
        openRequest.wantReply = true
        openRequest.data = mergeResult
        openRequest.finish()

        // Set when the channel could not be registered and the open request was never sent
        var abandoned = false
        try {
            // Registration and the CHANNEL_OPEN send happen in one queued command, so the pending
            // entry exists before the server can answer it.
            commandQueue.runWhen(this::localCommandsReady, {
                if (channels.register(localChannelId, deferred, channel, initialWindowSize, maxPacketSize)) {
                    sendPacket(openRequest)
                } else {
                    abandoned = true
                    deferred.completeExceptionally(IllegalStateException("Channel $localChannelId could not be registered"))
                }
            }, 1)

            // Await channel confirmation
            return deferred.await()
        } catch (e: Throwable) {
            // Cleanup is skipped once the command queue has a closeCause. NonCancellable lets it
            // finish even when the caller itself was cancelled.
            if (commandQueue.closeCause == null) {
                withContext(NonCancellable) {
                    // If registration failed, only the waiter is cancelled. Otherwise the
                    // registration for this local id and waiter is released.
                    if (abandoned) deferred.cancel() else channels.release(localChannelId, deferred)
                }
            }
            throw e
        }
    }

    /**
     * Opens a session channel for interactive shell or command execution.
     */
    suspend fun openSessionChannel(
        initialWindowSize: Int,
        maxPacketSize: Int,
        interactive: Boolean,
    ): SshChannel? {
        // Registers a pending session channel and sends its CHANNEL_OPEN through the command
        // queue, then waits for the confirmation. The returned SshChannel is the object
        // openSession created for this open.
        val localChannelId = nextSequenceNumber()
        LOG.info("Opening session channel (local=$localChannelId)")

        val deferred = CompletableDeferred<ChannelOpenConfirmation>()
        var sessionRef: SshChannel? = null
        var abandoned = false
        val channel = newChannelQueue(ChannelState.OPENING)

        // The first try covers only queueing. Its cleanup either cancels the abandoned waiter or
        // releases the registration and queues a close on that channel's state, waiting for the
        // close to run.
        try {
            commandQueue.runWhen(this::localCommandsReady, {
                if (channels.register(localChannelId, deferred, channel, initialWindowSize, maxPacketSize)) {
                    sessionRef = openSession(localChannelId, channel, interactive)
                } else {
                    abandoned = true
                    deferred.completeExceptionally(IllegalStateException("Channel $localChannelId could not be registered"))
                }
            }, 1)
        } catch (e: Throwable) {
            if (abandoned) {
                deferred.cancel()
                sessionRef?.close()
            } else {
                val entry = channels.release(localChannelId, deferred)
                if (entry != null) {
                    entry.queue.sendAndAwait(SendSignal { state -> state.close() })
                }
            }
            throw e
        }

        // The second try covers the wait for confirmation, for example when the server refuses or
        // the caller is cancelled, and cleans up in the same way before rethrowing.
        try {
            deferred.await()
        } catch (e: Throwable) {
            if (abandoned) {
                deferred.cancel()
                sessionRef?.close()
            } else {
                val entry = channels.release(localChannelId, deferred)
                if (entry != null) {
                    entry.queue.sendAndAwait(SendSignal { state -> state.close() })
                }
            }
            throw e
        }
        return sessionRef
    }

    /**
     * Measures one round trip. When the server lacks ping support, a keepalive global request with
     * want_reply 1 is used. Otherwise a PING is sent and its PONG is awaited. The result is
     * ElapsedResult in nanoseconds, or ElapsedError for any failure other than cancellation.
     */
    suspend fun keepAlive(): Any {
        if (!pingSupported) {
            val start = System.nanoTime()
            // Send SSH-level keepalive request
            val request = GlobalRequestMessage(null)
            request.name = "keepalive@openssh.com".toSshName()
            request.wantReply = 1
            val entry = KeepAliveEntry(null)
            entry.wantReply = false
            request.hasData = true
            request.data = entry
            request.finish()
            val deferred = CompletableDeferred<Any>()
            try {
                // The request is sent from the command queue once localCommandsReady holds. The
                // deferred completes when the server answers, on success or failure.
                commandQueue.runWhen(this::localCommandsReady, { sendGlobalRequest(request, deferred) }, 1)
                deferred.await()
                return ElapsedResult(System.nanoTime() - start)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return ElapsedError(e)
            }
        }
        // Send a channel-level ping
        val pingChannelId = nextChannelId.getAndIncrement()
        // The id is written big-endian, so id 5 becomes the payload 00 00 00 00 00 00 00 05, and
        // the matching PONG runs the handler for that id.
        val pingPayload = ByteBuffer.allocate(8).putLong(pingChannelId).array()
        val pingStart = System.nanoTime()
        val deferred = CompletableDeferred<Any>()
        val handler: suspend () -> Unit = { completePing(pingChannelId, deferred) }
        try {
            commandQueue.runWhen(this::localCommandsReady, {
                sendPing(pingChannelId, pingPayload, deferred, handler)
            }, 1)
            deferred.await()
            return ElapsedResult(System.nanoTime() - pingStart)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ElapsedError(e)
        } finally {
            // The handler is removed even after cancellation, so an unanswered PING does not leave
            // its entry in pingHandlers.
            withContext(NonCancellable + stateDispatcher) { removePingHandler(pingChannelId) }
        }
    }

    /**
     * Sends the publickey query without a signature and returns the server's answer. When no
     * usable algorithm exists for the key, no packet is sent and the result is a synthetic
     * non-partial failure carrying the current allowed set, or {publickey} when none is known.
     */
    suspend fun authenticatePublicKey(
        user: String,
        identity: Identity,
        listener: AuthListener,
        session: CompletableState2,
    ): AuthResponse? {
        val preferred = negotiateHostKeyAlgorithm(identity)
        if (preferred == null) {
            return AuthFailure(publicKeyAlgorithms ?: setOf("publickey"), false)
        }
        sendAuthRequest(user, "publickey") { identity.publicKeyBlob(preferred) }
        return processAuthStep(session, listener)
    }

    /**
     * rejectChannelOpen passes the server's channel as channelId and the reason code as the
     * parameter named recipientChannel, so they are written as recipient and reason in that order.
     * Message 92 is CHANNEL_OPEN_FAILURE, sent with an empty language tag.
     */
    suspend fun sendChannelOpenFailure(channelId: Int, recipientChannel: Int, data: String) {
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
        extInfoSent = true
    }

    /**
     * Sends a DISCONNECT (1) with reason "by application" and an empty description.
     * FinishDisconnectTask is launched either way and receives null when the send failed.
     */
    suspend fun disconnect() {
        LOG.info("Sending disconnect (client-initiated)")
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
     * Builds and sends a DISCONNECT with the given reason and description, returning what the
     * router's send returns. Send failures propagate to the caller.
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

    /**
     * Derives the new keys, builds staged protection and compression, and sends NEW_KEYS (21),
     * whose callbacks install them. The isFirstKeyExchange flag is passed to that callback.
     */
    suspend fun sendNewKeys(isFirstKeyExchange: Boolean) {
        LOG.info("Sending NEW_KEYS")
        // Anything still staged from an earlier exchange is destroyed first, so two sets of staged
        // keys never coexist.
        reset()

        val clientToServerCipher = cipherClientToServer
            ?: Failures.fail("No encryption algorithm negotiated for client-to-server", null)
        val serverToClientCipher = cipherServerToClient
            ?: Failures.fail("No encryption algorithm negotiated for server-to-client", null)

        val c2sCipherSuite = CipherLookup.forName(clientToServerCipher)
            ?: throw KeyParseException("Unknown cipher: $clientToServerCipher", null)

        // An AEAD cipher authenticates packets itself, so this branch derives no MAC keys and
        // never reads the MAC names.
        if (c2sCipherSuite.isAead) {
            // AEAD mode: the cipher authenticates packets itself, no separate MAC keys
            val c2sInfo = CipherLookup.forName(clientToServerCipher)
                ?: throw KeyParseException("Unknown AEAD cipher: $clientToServerCipher", null)
            val c2sIvLen = c2sInfo.ivLength.toInt()
            val c2sKeyLen = c2sInfo.keyLength.toInt()
            val s2cInfo = CipherLookup.forName(serverToClientCipher)
                ?: throw KeyParseException("Unknown AEAD cipher: $serverToClientCipher", null)
            val s2cIvLen = s2cInfo.ivLength.toInt()
            val s2cKeyLen = s2cInfo.keyLength.toInt()

            // One derivation serves both directions at the longest length needed. With a 32-byte
            // client-to-server key and a 16-byte server-to-client key, both keys are derived at 32
            // bytes and the second is cut to 16.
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

            // The final argument 0 asks for no MAC key material.
            val combinedKeys = KeyDerivation(
                sharedSecret, exchangeHash, sessionIdValue, keyParams.hash()
            ).createKeySet(requiredIVLen, requiredEncKeyLen, 0)

            val rawC2SEncKey = Arrays.copyOf(combinedKeys.encKeyClientToServer, c2sKeyLen)
            val rawS2CEncKey = Arrays.copyOf(combinedKeys.encKeyServerToClient, s2cKeyLen)
            // A cipher with no IV gets an empty array instead of a copy.
            val rawC2SIV = if (c2sIvLen > 0) Arrays.copyOf(combinedKeys.ivClientToServer, c2sIvLen) else ByteArray(0)
            val rawS2CIV = if (s2cIvLen > 0) Arrays.copyOf(combinedKeys.ivServerToClient, s2cIvLen) else ByteArray(0)

            // If building the inbound cipher fails, the outbound one is destroyed before
            // rethrowing, so no half-built pair is kept.
            val b0Guard = try {
                val outboundAeadCipher = (c2sInfo.createCipher(rawC2SEncKey, rawC2SIV, true) as AeadWrapper).aead
                val inboundAeadCipher = try {
                    (s2cInfo.createCipher(rawS2CEncKey, rawS2CIV, false) as AeadWrapper).aead
                } catch (e: Exception) {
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
            // The protection is only staged here. It takes effect through the send callback and
            // onNewKeys.
            stagedProtection = b0Guard
        } else {
            // Non-AEAD mode: separate cipher and MAC for each direction
            val c2sInfo = CipherLookup.forName(clientToServerCipher)
                ?: throw KeyParseException("Unknown cipher: $clientToServerCipher", null)
            val c2sIvLen = c2sInfo.ivLength.toInt()
            val c2sKeyLen = c2sInfo.keyLength.toInt()
            val s2cInfo = CipherLookup.forName(serverToClientCipher)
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
            // MAC keys are derived at the longer of the two MAC key lengths, just as cipher keys
            // and IVs are.
            val requiredMacKeyLen = Math.max(c2sMacAlgo.keyLength, s2cMacAlgo.keyLength)

            val sharedSecret = sharedSecret
                ?: Failures.fail("Shared secret not computed", null)
            val exchangeHash = exchangeHash
                ?: Failures.fail("Exchange hash not computed", null)
            val sessionIdValue = sessionId
                ?: Failures.fail("Session ID not established", null)

            val keyParams = kexAlgorithm
                ?: Failures.fail("No KEX algorithm initialized", null)

            val combinedKeys = KeyDerivation(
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
        // Compression is staged only when both directions have a known algorithm. Otherwise the
        // staged compressors stay null after the earlier reset.
        if (c2sComp != null && s2cComp != null) {
            val c2sCompSuite = CompressionLookup.forName(c2sComp)
            val s2cCompSuite = CompressionLookup.forName(s2cComp)
            if (c2sCompSuite != null && s2cCompSuite != null) {
                compressImmediately = rekeying || !c2sCompSuite.isDelayed && !s2cCompSuite.isDelayed
                stagedCompressor = c2sCompSuite.factory.create() as CompressionStage
                stagedDecompressor = s2cCompSuite.factory.create() as CompressionStage
                LOG.info("Compression staged: c2s=$c2sComp, s2c=$s2cComp, immediate=$compressImmediately")
            }
        }

        val savedB0 = stagedProtection ?: Failures.fail("No staged packet protection", null)

        // The compressor and the immediate flag are captured and then cleared here. Only the send
        // callback installs them, after NEW_KEYS has gone out.
        val pendingC2SComp = stagedCompressor
        val pendingImmediateCompress = compressImmediately
        stagedCompressor = null

        // NEW_KEYS goes out with the old keys; the callbacks install the staged protection around it.
        try {
            // NEW_KEYS is sent with no payload. UpdateActions runs as onBeforeSend with the staged
            // protection, compressor and flags.
            packetDispatcher.send(
                21,
                onBeforeSend = UpdateActions(savedB0, this, pendingC2SComp, pendingImmediateCompress, isFirstKeyExchange),
                onAfterSend = null
            )
        } catch (e: Exception) {
            // A failed send destroys the staged protection and compression before rethrowing, so
            // the old keys stay in use.
            reset()
            throw e
        }
    }

    suspend fun disconnectWithProtocolError(description: String) {
        sendDisconnect(DisconnectReason.SSH_DISCONNECT_PROTOCOL_ERROR, description)
    }

    /**
     * Asks the server to forward remotePort on bindAddress and waits for the answer. It returns
     * null when the server refuses, the port the server allocated when 0 was requested and the
     * reply carries data, and otherwise the requested port.
     */
    suspend fun requestTcpipForward(remotePort: Int, bindAddress: String): Int? {
        LOG.info("Sending tcpip-forward request: $bindAddress:$remotePort")
        val payload = TcpipForwardPayload(null).apply {
            this.address = MathUtils.byteString(bindAddress.toByteArray(SshCharsets.WIRE))
            this.port = remotePort.toLong()
            validate()
        }
        val request = GlobalRequestHandler(null).apply {
            this.requestName = MathUtils.nameString("tcpip-forward")
            this.wantReply = 1  // want_reply
            this.payload = payload
            validate()
        }
        val reply = ResponseFuture()
        // The request runs through the state machine with localCommandsReady as its gate, and
        // GlobalRequestTask completes reply.
        stateMachine.runWhen(this::localCommandsReady, GlobalRequestTask(this, reply, request, null, 1))
        val response = reply.await() as ByteArray? ?: return null
        // When port 0 was requested, the server replies with the port it allocated
        if (remotePort == 0 && response.size != 0) {
            val buffer = ByteBuffer.wrap(response)
            buffer.order(ByteOrder.BIG_ENDIAN)
            // The port is read as an unsigned big-endian uint32. For example, the bytes 00 00 1F
            // 90 give 8080.
            return (buffer.getInt().toLong() and 0xffffffffL).toInt()
        }
        return remotePort
    }

    /**
     * Sends message 3, SSH_MSG_UNIMPLEMENTED, whose single uint32 field holds the low 32 bits of
     * extraBytes. For example, 0x1_0000_0005 is sent as 5.
     */
    suspend fun sendUnimplemented(extraBytes: Long) {
        val adjustMsg = WindowAdjustMessage(null).apply {
            this.bytesToAdd = extraBytes and 0xffffffffL
            validate()
        }
        sendMessage(3, PacketCodec.serialize(adjustMsg, 16384L))
    }

    /**
     * Sends message 93, SSH_MSG_CHANNEL_WINDOW_ADJUST, with the two values written into the fields
     * of the same names.
     */
    suspend fun sendWindowAdjust(channelNumber: Int, requestType: Int) {
        val response = ChannelWindowAdjustMessage(null).apply {
            this.channelNumber = channelNumber
            this.requestType = requestType
            validate()
        }
        sendMessage(93, PacketCodec.serialize(response, 16384L))
    }


    /**
     * Signs and sends the real publickey request and waits for the result. With hostbound support
     * it uses the hostbound method, which adds the server host key both to the signed data and to
     * the request. It returns null when there is no usable algorithm or no signature.
     */
    suspend fun authenticateWithPublicKey(
        userName: String,
        key: PublicKeyBlob,
        signer: KeySigner,
        replies: Channel<Any>,
    ): AuthResponse? {
        // A missing session id ends the method through fail before anything is signed.
        val id = sessionId ?: fail("Session ID not established", null)
        var hostKey = this.hostKey
        // Without the server's hostbound extension, the host key is ignored, so the plain
        // publickey form is used.
        if (!publicKeyHostboundSupported) {
            hostKey = null
        }
        val algorithm = negotiateHostKeyAlgorithm(key) ?: return null
        val blob = key.blob
        // Data to sign: session id followed by the SSH_MSG_USERAUTH_REQUEST fields
        val signedData: ByteArray
        // The signed data is the session id followed by the USERAUTH_REQUEST (50) fields with the
        // "has signature" byte set to 1, in the same order they are sent.
        if (hostKey != null) {
            val request = HostboundSignedData(null)
            request.sessionId = sshString(id)
            request.modified = true
            request.messageType = byteArrayOf(50)
            request.modified = true
            request.userName = sshString(userName.toByteArray(SshCharsets.userName))
            request.modified = true
            request.service = sshString("ssh-connection".toByteArray(SshCharsets.protocol))
            request.method = sshString("publickey-hostbound-v00@openssh.com".toByteArray(SshCharsets.protocol))
            request.modified = true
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
        // When the negotiated name differs from the key's own name, the signer receives the same
        // blob under the negotiated name. For example, an ssh-rsa key is signed as rsa-sha2-512.
        val signingKey = if (algorithm != key.algorithm) PublicKeyBlob(algorithm, key.blob) else key
        signer.state = SignerState.KEY_SIGNING
        // A SHA-1 ssh-rsa signature is not attempted when the signer does not support one, so the
        // method returns null.
        val signature = (if (signingKey.algorithm == "ssh-rsa" && !signer.supportsSha1Signatures) {
            null
        } else {
            signer.execute { signer.sign(signingKey, signedData) }
        }) as ByteArray? ?: return null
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
        // The reply is read from the authentication reply channel, and banners are passed to the
        // signer meanwhile.
        return awaitAuthResult(replies, signer)
    }

    /**
     * Launches runKeepAlive once. Later calls find backgroundJob already set and return.
     */
    fun startBackgroundJob() {
        if (backgroundJob != null) {
            return
        }
        backgroundJob = scope.launch { runKeepAlive() }
    }

    /**
     * Listener notification is skipped after shutdown has begun or once the IO scope has been
     * cancelled, so a failure during close is not reported as a new error.
     */
    fun reportFailure(e: Throwable) {
        if (!closeRequested && scope.isActive) {
            callbackScope.launch { listener.onFailure(e) }
        }
    }

    /**
     * The counter is read and incremented under a mutex, so concurrent callers get distinct ids,
     * starting at 0.
     */
    suspend fun allocateRequestId(): Int = counterMutex.withLock { requestCounter++ }

    /**
     * Checks a server's host key announcement by asking it to prove possession of each key this
     * client would accept. The method returns early when the list is empty or longer than 128,
     * when nothing survives the filter, when the server refuses, when the proofs are invalid, or
     * when the current host key is among the announced ones.
     */
    suspend fun verifyAdvertisedHostKeys(
        advertisedKeys: ArrayList<ByteArray>,
        sessionIdentifier: ByteArray,
        currentHostKey: ByteArray,
        negotiatedAlgorithm: String,
    ) {
        if (advertisedKeys.isEmpty() || advertisedKeys.size > 128) {
            return
        }
        // The accepted names are the client's host key list from KEXINIT.
        val accepted = hostKeyAlgorithms.split(',').toSet()
        val seen = HashSet<HostKey>()
        val candidates = ArrayList<HostKey>()
        for (blob in advertisedKeys) {
            val reader = SshReader(blob)
            val length = reader.readUInt32()
            // The name length is limited to 65535 bytes and to the blob's remaining bytes before
            // the name is read.
            if (length > 65535L || length > reader.size() - reader.buffer.position()) {
                invalidLength(length, reader, "/seq/0")
            }
            val name = String(reader.readBytes(length), StandardCharsets.US_ASCII)
            val hostKey = HostKey(name, blob)
            // HostKey entries are compared in a set, so an announcement containing the same key
            // twice is a hard failure instead of a skipped entry.
            if (!seen.add(hostKey)) {
                fail("Duplicate advertised host key", null)
            }
            // Keep only keys whose algorithm this client accepts and supports
            val keep = when {
                // An ssh-rsa key is kept only when rsa-sha2-256 or rsa-sha2-512 is accepted, since
                // proofs for it must use SHA-2. Other names need a known signature algorithm and a
                // host key type that is supported or not listed.
                name == "ssh-rsa" -> accepted.any { it == "rsa-sha2-256" || it == "rsa-sha2-512" }
                name in accepted -> if (SignatureAlgorithm.forName(name) != null) {
                    val type = HostKeyType.forName(name)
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
        // Each blob costs its length plus a 4-byte length prefix. For example, two keys of 51 and
        // 279 bytes give 338, and the fixed 34 is added to make the size hint.
        var blobsSize = 0
        for (hostKey in candidates) {
            blobsSize += hostKey.blob.size + 4
        }
        val sizeHint = blobsSize + 34
        val requestBytes = serialize(request, sizeHint.toLong())
        val proofReply = PendingReply()
        // The prove request goes out from the command queue once localCommandsReady holds, and
        // proofReply completes with the reply data or null.
        commandQueue.enqueue(this::localCommandsReady) {
            sendGlobalRequest(requestBytes, proofReply)
        }
        val response = proofReply.await() as ByteArray? ?: return

        val proofsValid = try {
            val reader = SshReader(response)
            val proofs = ArrayList<SshString>()
            // The reply is parsed as consecutive SSH strings until it is exhausted. A read that
            // throws leads to the outer catch and counts as invalid.
            while (!reader.isExhausted()) {
                val proof = SshString(reader)
                try {
                    proof.read()
                } finally {
                    proofs.add(proof)
                }
            }
            // There must be exactly one proof per requested key, in the same order as the request.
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
                    // Leftover bytes after either header, or a key whose embedded name differs
                    // from its announced algorithm, reject the whole set.
                    if (!signatureHeader.reader.isExhausted() || !keyHeader.reader.isExhausted() ||
                        keyHeader.algorithm != algorithm
                    ) {
                        return@all false
                    }
                    val signatureAlgorithm = signatureHeader.algorithm
                    // For RSA, the proof must be SHA-2, accepted, and equal to the negotiated
                    // algorithm whenever that is an RSA name. A negotiated rsa-sha2-512 therefore
                    // refuses an rsa-sha2-256 proof.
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
        // If the current host key is in the announced list, nothing more is done.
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

    /**
     * Creates the reply channel for the authentication run and publishes it through the command
     * queue, so packet handling can deliver replies to it. When authenticate ends, it is
     * unpublished first and then closed.
     */
    suspend fun runAuthentication(userName: String, signer: KeySigner): Any? {
        // Unlimited capacity means senders of replies never suspend on this channel.
        val replies = Channel<Any>(Channel.UNLIMITED)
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

    /**
     * Every typed send in this class ends up here, handing the message number and payload to the
     * packet router.
     */
    suspend fun sendPacket(type: Int, payload: ByteArray) {
        packetWriter.write(type, payload)
    }

    /**
     * Runs once the new keys are in use. It drops staged protection and the staged decompressor,
     * destroys the key agreement, and wipes the shared secret and exchange hash, while sessionId
     * keeps its own copy.
     */
    fun activateKeys() {
        val transport = this
        SshTransport.log.info("Encryption active")
        transport.stagedProtection = null
        transport.stagedCompression = null
        transport.keyAgreement?.destroy()
        transport.keyAgreement = null
        transport.sharedSecret?.let { arr ->
            Arrays.fill(arr, 0, arr.size, 0.toByte())
        }
        transport.sharedSecret = null
        transport.exchangeHash?.let { arr ->
            Arrays.fill(arr, 0, arr.size, 0.toByte())
        }
        transport.exchangeHash = null
    }

    fun logState(s: String) {
        SshTransport.log.debug("State: " + s)
    }

    /**
     * Picks each algorithm as the first entry in the client's list that the server also offers,
     * and stores it through the alias properties. It returns true only when both sides asked for
     * strict key exchange, and false on strict-off success or on any mismatch after reporting it.
     */
    fun negotiateAlgorithms(w: KexInitMessage, hasServerVersion: Boolean): Boolean {
        val transport = this
        val hostKeys = transport.hostKeyAlgorithms
        val compressions = transport.compressionAlgorithms
        val macs = transport.macAlgorithms
        val ciphers = transport.cipherAlgorithms
        val log = SshTransport.log

        log.info("Received KEX_INIT from server")

        val serverKex = w.kexAlgorithms.entries.names
        val serverHostKeys = w.hostKeyAlgorithms.entries.names
        val serverCiphersC2S = w.ciphersC2S.entries.names
        val serverCiphersS2C = w.ciphersS2C.entries.names
        val serverMacsC2S = w.macsC2S.entries.names
        val serverMacsS2C = w.macsS2C.entries.names
        val serverCompressionC2S = w.compressionC2S.entries.names
        val serverCompressionS2C = w.compressionS2C.entries.names

        log.debug("  Server KEX algorithms: $serverKex")
        log.debug("  Server host key algorithms: $serverHostKeys")
        log.debug("  Server encryption c->s: $serverCiphersC2S")
        log.debug("  Server encryption s->c: $serverCiphersS2C")
        log.debug("  Server MAC c->s: $serverMacsC2S")
        log.debug("  Server MAC s->c: $serverMacsS2C")
        log.debug("  Server compression c->s: $serverCompressionC2S")
        log.debug("  Server compression s->c: $serverCompressionS2C")

        // The initial exchange offers the list with ext-info-c, and re-keys offer the list without
        // it.
        val clientKex = if (hasServerVersion) transport.initialKexAlgorithms else transport.rekeyKexAlgorithms
        val clientList = ArrayList<String>()
        for (elem in TextSplitter.split(clientKex, arrayOf(","))) {
            if (elem.length > 0) clientList.add(elem)
        }

        val serverList = ArrayList<String>()
        for (elem in serverKex) {
            if (elem.length > 0) serverList.add(elem)
        }

        // Strict mode needs the client marker and the server marker. One side alone does not
        // enable it.
        val clientStrict = clientList.contains("kex-strict-c-v00@openssh.com")
        val serverStrict = serverList.contains("kex-strict-s-v00@openssh.com")
        val strictKex = clientStrict && serverStrict
        if (strictKex) {
            log.info("  Strict KEX enabled")
        }

        // ext-info-s is only considered on the initial exchange, so a re-key does not change
        // serverSupportsExtInfo.
        if (hasServerVersion) {
            transport.serverSupportsExtInfo = serverList.contains("ext-info-s")
            if (transport.serverSupportsExtInfo) {
                log.info("  Server advertises EXT_INFO support")
            }
        }

        // The client's order wins. With client "curve25519-sha256,diffie-hellman-group14-sha256"
        // and a server offering them in reverse, curve25519-sha256 is chosen.
        val kex = clientList.firstOrNull { serverList.contains(it) }
        if (kex == null) {
            ErrorHelper.fail("No matching KEX algorithm. Client: ", clientKex, ", Server: ", serverKex)
            return false
        }
        transport.negotiatedKex = kex
        log.info("  Negotiated KEX: $kex")

        val hostKey = TextSplitter.split(hostKeys, arrayOf(",")).firstOrNull { serverHostKeys.contains(it) }
        if (hostKey == null) {
            ErrorHelper.fail("No matching host key algorithm. Client: ", hostKeys, ", Server: ", serverHostKeys)
            return false
        }
        log.info("  Negotiated host key: $hostKey")
        transport.negotiatedHostKey = hostKey

        val clientCiphers = TextSplitter.split(ciphers, arrayOf(","))
        val cipherC2S = clientCiphers.firstOrNull { serverCiphersC2S.contains(it) }
        if (cipherC2S == null) {
            ErrorHelper.fail("No matching encryption algorithm (c->s). Client: ", ciphers, ", Server: ", serverCiphersC2S)
            return false
        }
        transport.cipherC2S = cipherC2S

        val cipherS2C = clientCiphers.firstOrNull { serverCiphersS2C.contains(it) }
        if (cipherS2C == null) {
            ErrorHelper.fail("No matching encryption algorithm (s->c). Client: ", ciphers, ", Server: ", serverCiphersS2C)
            return false
        }
        transport.cipherS2C = cipherS2C
        log.info("  Negotiated encryption c->s: " + transport.cipherC2S)
        log.info("  Negotiated encryption s->c: " + transport.cipherS2C)

        // A direction whose chosen cipher is AEAD skips MAC negotiation, so its MAC field keeps
        // its previous value.
        val isAeadC2S = CipherLookup.forName(transport.cipherC2S!!)?.isAead == true
        val isAeadS2C = CipherLookup.forName(transport.cipherS2C!!)?.isAead == true

        if (!isAeadC2S) {
            val macC2S = TextSplitter.split(macs, arrayOf(",")).firstOrNull { serverMacsC2S.contains(it) }
            if (macC2S == null) {
                ErrorHelper.fail("No matching MAC algorithm (c->s). Client: ", macs, ", Server: ", serverMacsC2S)
                return false
            }
            transport.macC2S = macC2S
            log.info("  Negotiated MAC c->s: $macC2S")
        } else {
            log.info("  MAC c->s: not needed (AEAD)")
        }

        if (!isAeadS2C) {
            val macS2C = TextSplitter.split(macs, arrayOf(",")).firstOrNull { serverMacsS2C.contains(it) }
            if (macS2C == null) {
                ErrorHelper.fail("No matching MAC algorithm (s->c). Client: ", macs, ", Server: ", serverMacsS2C)
                return false
            }
            transport.macS2C = macS2C
            log.info("  Negotiated MAC s->c: $macS2C")
        } else {
            log.info("  MAC s->c: not needed (AEAD)")
        }

        // Compression is matched per direction from the same client list, which defaults to
        // "none".
        val clientCompressions = TextSplitter.split(compressions, arrayOf(","))
        val compressionC2S = clientCompressions.firstOrNull { serverCompressionC2S.contains(it) }
        if (compressionC2S == null) {
            ErrorHelper.fail("No matching compression algorithm (c->s). Client: ", compressions, ", Server: ", serverCompressionC2S)
            return false
        }
        transport.compressionC2S = compressionC2S

        val compressionS2C = clientCompressions.firstOrNull { serverCompressionS2C.contains(it) }
        if (compressionS2C == null) {
            ErrorHelper.fail("No matching compression algorithm (s->c). Client: ", compressions, ", Server: ", serverCompressionS2C)
            return false
        }
        transport.compressionS2C = compressionS2C
        log.info("  Negotiated compression c->s: " + transport.compressionC2S)
        log.info("  Negotiated compression s->c: " + transport.compressionS2C)

        return strictKex
    }

    /**
     * Installs the staged protection on the packet codec when the server's NEW_KEYS arrives, along
     * with the staged decompressor and whether it is active now. With resetSequence, the inbound
     * sequence number restarts at 0.
     */
    fun onNewKeys(resetSequence: Boolean) {
        val transport = this
        val codec = transport.packetCodec
        SshTransport.log.info("Received NEW_KEYS from server")

        val protection = transport.stagedProtection
        if (protection == null) {
            Errors.sshFailure<Unit>("No staged packet protection", null)
            return
        }
        protection.applyTo(codec)
        val compression = transport.stagedCompression
        val enabled = transport.compressionEnabled
        codec.compression = compression
        // Compression becomes active only when it was meant to start at once and a decompressor is
        // staged. Otherwise onAuthenticated may enable it later.
        codec.compressionActive = enabled && compression != null
        transport.stagedCompression = null
        if (resetSequence) {
            codec.sequenceNumber = 0L
        }
    }

    /**
     * During authentication, a banner goes to the reply channel as a BannerEvent so the waiting
     * step can show it. Outside authentication, it is only logged.
     */
    fun onBanner(banner: BannerMessage) {
        val channel = authChannel
        if (channel != null) {
            val text = banner.message.value!!
            if (channel.trySend(BannerEvent(text)).isFailure) {
                SshTransport.log.warn("Failed to deliver banner to auth channel")
            }
            return
        }
        SshTransport.log.info("SSH banner: " + banner.message.value)
    }

    /**
     * Starts the negotiated key exchange method. The first two methods generate a key pair and
     * send its public value in message 30, and the third sends a group exchange request (34). It
     * returns null after a failure and Unit on success.
     */
    suspend fun startKeyExchange(): Unit? {
        val transport = this
        val log = SshTransport.log
        val negKex = transport.negotiatedKex
        if (negKex == null) {
            Errors.sshFailure<Unit>("No KEX algorithm negotiated", null)
            return null
        }

        val kex = KexRegistry.find(negKex)
            ?: throw SshException("Unknown KEX algorithm: $negKex", null)
        val keyFactory = kex.keyAgreementFactory
        val name = kex.algorithmName

        when (kex.method.ordinal) {
            0 -> {
                log.debug("Sending DH_INIT")
                val agreement = keyFactory.produce() as KexKeyPair
                transport.keyAgreement = agreement
                val publicBytes = agreement.publicKeyBytes()
                transport.clientPublicKey = publicBytes
                // The public value is stored before this check, so a failed generation leaves
                // clientPublicKey null.
                if (publicBytes == null) {
                    Errors.sshFailure<Unit>("Client public key not generated", null)
                    return null
                }
                val message = DhInit(null)
                // Classic Diffie-Hellman sends its public value as an mpint.
                message.publicValue = WireValues.mpintOf(publicBytes)
                message.dirty = false
                val registry = DhInitMessage.registry
                transport.sendPacket(30, Serialization.encode(message, 16384L))
            }
            1 -> {
                log.debug("Sending ECDH_INIT (" + name + ")")
                val agreement = keyFactory.produce() as KexKeyPair
                transport.keyAgreement = agreement
                val publicBytes = agreement.publicKeyBytes()
                transport.clientPublicKey = publicBytes
                if (publicBytes == null) {
                    Errors.sshFailure<Unit>("Client public key not generated", null)
                    return null
                }
                val message = EcdhInit(null)
                // ECDH sends its public value as a plain string.
                message.publicKey = WireValues.stringOf(publicBytes)
                message.dirty = false
                val registry = EcdhInitMessage.registry
                transport.sendPacket(30, Serialization.encode(message, 16384L))
            }
            2 -> {
                // Group exchange cannot compute e until the server sends the group.
                // sendGroupExchangeInit finishes this step with the stored GroupExchange.
                transport.keyAgreement = GroupExchange(kex.digest)
                log.debug("Sending DH_GEX_REQUEST ({}): {}/{}/{} bits", name, 2048, 4096, 8192)
                val message = DhGexRequest(null)
                // The request asks for a 2048-bit minimum, 4096 preferred and 8192 maximum.
                message.minBits = 2048L
                message.preferredBits = 4096
                message.maxBits = 8192L
                message.dirty = false
                val registry = DhGexRequestMessage.registry
                transport.sendPacket(34, Serialization.encode(message, 16384L))
            }
            else -> {
                ErrorHelper.noWhenBranchMatched()
                return null
            }
        }
        return Unit
    }

    /**
     * Builds and sends KEXINIT (20) with a fresh random cookie and this client's algorithm lists,
     * and keeps a copy for the exchange hash.
     */
    suspend fun sendKexInit() {
        val transport = this
        transport.stats.kexInitCount++
        SshTransport.log.debug("Sending KEX_INIT")

        // Before the first exchange completes, the list with ext-info-c is offered, and afterwards
        // the list without it.
        val kexList = if (transport.initialKexDone) transport.rekeyKexAlgorithms else transport.initialKexAlgorithms
        val message = KexInitMessage(null)
        val cookie = ByteArray(16)
        // The 16-byte cookie comes from SecureRandom, so each KEXINIT differs and the exchange
        // hash is unique per exchange.
        SecureRandom().nextBytes(cookie)
        message.dirty = true
        message.cookie = cookie
        message.dirty = true
        message.kexAlgorithms = WireValues.nameListOf(kexList)
        message.dirty = true
        message.hostKeyAlgorithms = WireValues.nameListOf(transport.hostKeyAlgorithms)
        message.dirty = true
        message.ciphersC2S = WireValues.nameListOf(transport.cipherAlgorithms)
        message.dirty = true
        message.ciphersS2C = WireValues.nameListOf(transport.cipherAlgorithms)
        message.dirty = true
        message.macsC2S = WireValues.nameListOf(transport.macAlgorithms)
        message.dirty = true
        message.macsS2C = WireValues.nameListOf(transport.macAlgorithms)
        message.dirty = true
        message.compressionC2S = WireValues.nameListOf(transport.compressionAlgorithms)
        message.dirty = true
        message.compressionS2C = WireValues.nameListOf(transport.compressionAlgorithms)
        message.dirty = true
        message.languagesC2S = WireValues.nameListOf("")
        message.languagesS2C = WireValues.nameListOf("")
        // firstKexFollows is 0, so no guessed key exchange packet follows.
        message.firstKexFollows = 0
        message.dirty = true
        message.reserved = 0L
        message.check()
        val payload = Serialization.encode(message, 16384L)
        val messageType = SshMessageType.SSH_MSG_CHANNEL_DATA
        // The client's KEX_INIT including its message number enters the exchange hash
        transport.clientKexInit = ArrayUtils.concat(byteArrayOf(20), payload)
        // The copy for hashing is stored before sending, so it exists when the server's reply is
        // processed.
        transport.sendPacket(20, payload)
    }

    suspend fun requestService(serviceName: String) {
        sendServiceRequest(serviceName)
    }

    // ---- members the pieces call that none of them held ----

    var authReplies: Channel<Any>? = null
    var currentAuthMethod: AuthMethod? = null
    val pendingGlobalRequests = ArrayDeque<CompletableDeferred<ByteArray?>>()
    val pingLock = Mutex()
    private val pingHandlers = HashMap<Long, suspend () -> Unit>()

    @Volatile
    var initialKexDone = false

    @Volatile
    var strictKex = false

    @Volatile
    var strictViolation = false

    @Volatile
    var nonKexBeforeInitialKexInit = false

    @Volatile
    var isRunning = false

    @Volatile
    var isReady = false

    /** Whether commands may go out: the first key exchange is done and the transport is open. */
    fun localCommandsReady(): Boolean = initialKexDone && !closed

    /** Opens the transport and sends this side's identification line. */
    suspend fun openSocket() {
        // Connects the transport and writes the identification line with CRLF before any packet,
        // then marks the session running.
        ConnectionEvents.record(ConnectionEvent.CONNECTING, originalHost)
        connection.connect()
        connection.writeBytes((clientVersion + "\r\n").toByteArray(Charsets.US_ASCII))
        isRunning = true
    }

    /** The server's identification line; lines the server sends before it are skipped. */
    suspend fun readServerVersion(): ServerVersion {
        // Up to 64 lines are read. Lines that are not identification lines are logged and skipped,
        // and 64 such lines end the handshake with SshProtocolException.
        repeat(64) {
            val line = session.readBanner()
            if (line.isIdentification) return line
            LOG.debug("Server pre-banner line: {}", line.line)
        }
        throw SshProtocolException("No SSH identification from the server")
    }

    /** Checks the server's protocol version, then starts reading packets. */
    suspend fun receiveVersion(version: ServerVersion) {
        // Only protocol versions 2.0 and 1.99 are accepted.
        if (version.protoVersion != "2.0" && version.protoVersion != "1.99") {
            throw SshProtocolException("Unsupported SSH protocol version ${version.protoVersion}")
        }
        serverBanner = version.line
        LOG.info("Server version: {}", version.line)
        // If the key exchange state machine refuses the event, check throws IllegalStateException
        // and the packet loop is not started.
        check(registry.send(ReceiveVersion(version))) { "Version received in the wrong state" }
        // The packet loop waits until the router reports that KEXINIT was sent before it starts
        // reading.
        readerJob = ioScope.launch {
            packetDispatcher.kexInitSent.await()
            with(PacketLoop(this@SshSession)) { runPacketLoop() }
        }
    }

    suspend fun sendMessage(type: Int, payload: ByteArray) = sendPacket(type, payload)

    /**
     * Message 90 is CHANNEL_OPEN.
     */
    suspend fun sendPacket(message: ChannelOpenState) = sendPacket(90, encodeMessage(message, 16384L))

    /**
     * Message 5 is SERVICE_REQUEST.
     */
    suspend fun sendServiceRequest(serviceName: String) {
        LOG.debug("Sending SERVICE_REQUEST {}", serviceName)
        val request = RequestPayload()
        request.serviceName = sshStringOf(serviceName)
        request.dirty = false
        sendPacket(5, encodeMessage(request, 16384L))
    }

    /** The group arrived: checked, then e goes out in SSH_MSG_KEX_DH_GEX_INIT (32). */
    suspend fun sendGroupExchangeInit(group: DhGexGroup) {
        // The group arrives as big-endian bytes read as signed values. A positive mpint carries a
        // leading zero when its top bit is set, so p stays positive. The new e replaces
        // clientPublicKey for the exchange hash.
        val exchange = kexAlgorithm as? GroupExchange ?: throw KeyExchangeException("No group exchange in progress", null)
        exchange.setGroup(java.math.BigInteger(group.p.bytes), java.math.BigInteger(group.g.bytes))
        val e = exchange.publicKeyBytes()
        clientPublicKey = e
        val message = DhInit(null)
        message.publicValue = WireValues.mpintOf(e)
        message.dirty = false
        sendPacket(32, encodeMessage(message, 16384L))
    }

    /** The verifier trusts the host key: NEW_KEYS goes out under the exchange's results. */
    suspend fun onHostKeyVerified(hostKeyBlob: ByteArray, exchangeHash: ByteArray, algorithm: String) {
        // The first exchange hash becomes the session id and session hash, and a re-key keeps
        // both.
        if (sessionId == null) {
            sessionId = exchangeHash.copyOf()
            sessionHash = exchangeHash.copyOf()
        }
        hostKey = hostKeyBlob
        hostAlias = algorithm
        // The flag is true only before the first exchange completes. The state machine is told
        // NEW_KEYS went out only after the send returned.
        sendNewKeys(!initialKexDone)
        registry.send(NewKeysSent)
    }

    /**
     * handshakeResult is completed with HostKeyRejected before shutdown runs. shutdown's later
     * ConnectFailure is then ignored by the already-completed deferred, so performHandshake
     * reports the rejection.
     */
    suspend fun onHostKeyRejected(key: HostKey) {
        LOG.warn("Host key {} rejected", key.algorithm)
        handshakeResult?.complete(HostKeyRejected(key.algorithm, key.blob))
        try {
            // The disconnect is attempted, but a failure to send it is only logged, so shutdown
            // still runs.
            sendDisconnect(DisconnectReason.SSH_DISCONNECT_HOST_KEY_NOT_VERIFIABLE, "Host key not accepted")
        } catch (e: Exception) {
            LOG.debug("Disconnect after host key rejection not sent", e)
        }
        shutdown()
    }

    /**
     * Completes a running handshake with Disconnected, which has no reason. A later completion
     * attempt does not replace it.
     */
    fun onDisconnectReceived() {
        disconnected = true
        handshakeResult?.complete(Disconnected(null))
    }

    /** USERAUTH_SUCCESS: delayed compression starts now. */
    fun onAuthenticated() {
        // Delayed zlib compression starts here, in each direction where it was negotiated, but
        // only when that direction's compressor or decompressor exists.
        authenticated = true
        if (compressionClientToServer == "zlib@openssh.com") session.outCompressionEnabled = session.outCompressor != null
        if (compressionServerToClient == "zlib@openssh.com") session.inCompressionEnabled = session.inDecompressor != null
    }

    /** Waits for the answer to an authentication request; banners go to the handler meanwhile. */
    suspend fun processAuthStep(replies: CompletableState2, handler: AuthHandler): AuthResponse {
        // Receives events until an AuthResponse arrives, showing each banner on the way.
        while (true) {
            when (val event = replies.receiveAuthResponse()) {
                is BannerEvent -> handler.showBanner(event.message)
                is AuthResponse -> return event
            }
        }
    }

    suspend fun awaitAuthResult(replies: Channel<Any>, signer: AuthHandler): AuthResponse = processAuthStep(replies, signer)

    /** Sends a user authentication request whose method fields [body] writes. */
    suspend fun sendUserAuthRequest(userName: String, method: String, body: (AuthDataWriter) -> Unit) =
        requestUserAuthService(userName, method) { it.methodData = AuthDataWriter().also(body).toByteArray() }

    /** Sends a user authentication request with the method fields [data] gives. */
    suspend fun sendAuthRequest(userName: String, method: String, data: () -> ByteArray) =
        requestUserAuthService(userName, method) { it.methodData = data() }

    /**
     * AtomicLong makes concurrent calls return distinct values. toInt keeps only the low 32 bits.
     */
    fun nextSequenceNumber(): Int = requestIdCounter.getAndIncrement().toInt()

    /**
     * New channel queues share the session's state machine and use localCommandsReady as their
     * gate.
     */
    fun newChannelQueue(state: ChannelState): ChannelImpl = ChannelImpl(state, stateMachine, this::localCommandsReady)

    /** Makes the session channel of a registered open and sends its CHANNEL_OPEN. */
    suspend fun openSession(localChannelId: Int, channel: ChannelImpl, interactive: Boolean): SshChannel {
        // Must run after the local id was registered. It attaches the session channel to the
        // pending entry and then sends CHANNEL_OPEN for "session" with the registered window and
        // packet size.
        val pending = channels.findPending(localChannelId) ?: throw IllegalStateException("Channel $localChannelId is not pending")
        val sessionChannel = SshChannel(this, localChannelId, channel, interactive, pending.windowSize, pending.maxPacketSize)
        pending.channel = sessionChannel
        val openRequest = ChannelOpenBuilder(null)
        openRequest.type = "session".toSshName()
        openRequest.senderChannel = localChannelId
        openRequest.windowSize = pending.windowSize
        openRequest.maxPacketSize = pending.maxPacketSize
        openRequest.data = SessionChannelState()
        openRequest.finish()
        sendPacket(openRequest)
        return sessionChannel
    }

    /** Sends a CHANNEL_REQUEST (98); true once it went out. */
    suspend fun sendRequest(request: ChannelRequestPacket): Boolean {
        // Copies the request's recipient, name and reply flag into its payload and sends
        // CHANNEL_REQUEST (98). It returns true once the packet is handed to the writer, which
        // says nothing of the server's answer.
        request.data.type = request.recipient
        request.data.name = Encodings.encode(request.type)
        request.data.wantReply = (if (request.wantReply) 1 else 0).toShort()
        request.data.build()
        sendPacket(98, encodeMessage(request.data, 16384L))
        return true
    }

    /**
     * Sends request [name] on the session channel with local number [channelId]; with
     * [wantReply], gives the server's answer.
     */
    suspend fun sendRequest(channelId: Int, name: String, wantReply: Boolean, data: ChannelRequestData): Any? {
        // Returns false when the local id does not map to an open session handle. Otherwise it
        // returns whatever the channel's request gives.
        val channel = (channels.get(channelId) as? ChannelHandle)?.channel ?: return false
        return channel.request(name, wantReply, data.encode())
    }

    /**
     * Completes and removes the waiter in one step, so a duplicate reply finds nothing and does
     * nothing.
     */
    fun completeChannelRequest(channelId: Int, success: Boolean) {
        pendingRequests.remove(channelId)?.complete(success)
    }

    /**
     * CHANNEL_SUCCESS (99) carries only the recipient number as a 4-byte big-endian value.
     */
    suspend fun sendChannelSuccess(recipientChannel: Int) = sendPacket(99, ByteBuffer.allocate(4).putInt(recipientChannel).array())

    suspend fun sendChannelFailure(recipientChannel: Int) = sendPacket(100, ByteBuffer.allocate(4).putInt(recipientChannel).array())

    /** Sends a global request; the reply completes [reply] (data on success, null on failure). */
    suspend fun sendGlobalRequest(requestBytes: ByteArray, reply: CompletableDeferred<ByteArray?>) {
        // Waiters are appended in send order, and more than 128 unanswered requests are refused
        // before sending.
        if (pendingGlobalRequests.size >= 128) throw IllegalStateException("Too many pending global requests")
        pendingGlobalRequests.addLast(reply)
        sendPacket(80, requestBytes)
    }

    suspend fun sendGlobalRequest(request: GlobalRequestHandler, deferred: CompletableDeferred<Any>) {
        val reply = ResponseFuture()
        // Passes the reply on to deferred, with a null success payload given as Unit so callers
        // can tell completion apart from failure.
        reply.invokeOnCompletion { cause ->
            if (cause != null) deferred.completeExceptionally(cause) else deferred.complete(reply.getCompleted() ?: Unit)
        }
        sendGlobalRequest(encodeMessage(request, 16384L), reply)
    }

    /** Sends SSH_MSG_PING (192) with [payload]; the PONG carrying [id] runs [handler]. */
    suspend fun sendPing(id: Long, payload: ByteArray, deferred: CompletableDeferred<Any>, handler: suspend () -> Unit) {
        // The handler is registered before the PING is sent, so a fast PONG finds it.
        pingLock.withLock { pingHandlers[id] = handler }
        val ping = PingMessage()
        ping.data = sshBytes(payload)
        ping.needsBuild = false
        sendPacket(192, encodeMessage(ping, 16384L))
    }

    /**
     * Completes the waiter with Unit. keepAlive measures the elapsed time when its await returns.
     */
    fun completePing(id: Long, deferred: CompletableDeferred<Any>) {
        deferred.complete(Unit)
    }

    suspend fun removePingHandler(id: Long) {
        pingLock.withLock { pingHandlers.remove(id) }
    }

    /** A PONG (193) carrying [value] arrived; called under [pingLock]. */
    suspend fun onPong(value: Long) {
        // The handler is removed as it runs, so a repeated PONG with the same value does nothing.
        pingHandlers.remove(value)?.invoke()
    }

    /** Answers SSH_MSG_PING with SSH_MSG_PONG and the same data. */
    suspend fun answerPing(ping: PingMessage) {
        // The PONG (193) echoes the PING data unchanged.
        val pong = PingMessage()
        pong.data = sshBytes(ping.data.bytes)
        pong.needsBuild = false
        sendPacket(193, encodeMessage(pong, 16384L))
    }

    /** Re-keys once per rekey interval while the connection lasts. */
    suspend fun runKeepAlive() {
        // Each round sends KexStart only while the session is open and the first exchange has
        // finished, and the loop ends after shutdown sets closed.
        while (!closed) {
            kotlinx.coroutines.delay(port.toLong().coerceAtLeast(1000L))
            if (!closed && localCommandsReady()) registry.send(KexStart)
        }
    }

    /** Writing to the transport failed: the failure is reported and the connection ends. */
    fun transportFailed(error: Throwable) {
        // The failure is reported before the session ends. shutdown runs in its own coroutine, so
        // this non-suspending callback returns immediately.
        reportFailure(error)
        ioScope.launch { shutdown() }
    }

    /** Closes the transport once; later calls do nothing. Waiting work fails. */
    suspend fun shutdown() {
        // Closes the connection and releases everything waiting on it. Later calls skip the
        // transport close but run the release steps again, which by then find nothing left to
        // release.
        closeRequested = true
        // The reader stops before the transport closes, so the close is not read as a failure.
        readerJob?.takeIf { it != coroutineContext[Job] }?.cancel()
        // The lock makes only the first caller close the transport and shut the writer. The
        // finally shuts the writer even when close throws.
        shutdownLock.withLock {
            if (!closed) {
                closed = true
                try {
                    connection.close()
                } catch (e: Exception) {
                    LOG.warn("Transport close failed", e)
                } finally {
                    packetWriter.shutdown()
                }
            }
        }
        isRunning = false
        isReady = false
        disconnected = true
        // complete returns false when an outcome was already set, so an earlier rejection or
        // disconnect result is kept.
        handshakeResult?.complete(ConnectFailure(Exception("Connection closed")))
        authReplies?.close()
        // Pending opens are cancelled and open session channels are told they were closed, working
        // from a snapshot of the table.
        for (entry in channels.snapshot()) {
            when (entry) {
                is ChannelPending -> entry.deferred.cancel()
                is ChannelHandle -> entry.channel.receiveClose()
            }
        }
        // Global request waiters are completed with null, meaning no success. This runs on the
        // state dispatcher under NonCancellable so the drain finishes even when the caller was
        // cancelled.
        withContext(NonCancellable + stateDispatcher) {
            while (pendingGlobalRequests.isNotEmpty()) pendingGlobalRequests.removeFirst().complete(null)
        }
        // Channel request waiters complete with false, then the map is cleared.
        for (waiter in pendingRequests.values) waiter.complete(false)
        pendingRequests.clear()
        // The reader is cancelled last, which also covers a reader that called shutdown itself and
        // was skipped earlier.
        readerJob?.cancel()
        keepAliveJob?.cancel()
        backgroundJob?.cancel()
    }

    /** The packet loop ended, with [failure] when it broke. */
    suspend fun onPacketLoopEnded(failure: Exception?, terminationError: Exception) {
        // A loop that broke reports its failure first. Either way the session is shut down.
        if (failure != null) reportFailure(failure)
        shutdown()
    }

    suspend fun sendDisconnect() = disconnect()

    suspend fun sendDisconnect(error: SshDisconnectException): Any? = sendDisconnect(error.reason, error.message ?: "")

    // ---- names other files use for the members above ----

    val kex: KexStateMachine get() = registry
    /**
     * Reads the rekeying flag under another name.
     */
    val flagsOpen: Boolean get() = rekeying
    val authEvents: Channel<Any>? get() = authReplies
    /**
     * Each read copies the transport's current byte counters into the shared TrafficStats before
     * returning it.
     */
    val traffic: TrafficStats get() = trafficStats.also {
        it.bytesSent = session.outBytes
        it.bytesReceived = session.inBytes
    }
    /**
     * Returns connectTimeout widened to Long.
     */
    val rekeyByteLimit: Long get() = connectTimeout.toLong()
    val channelManager: ChannelTable get() = channelTable
    /**
     * Returns minorVersion widened to Long.
     */
    val disconnectTimeout: Long get() = minorVersion.toLong()

    /**
     * Another name for handshakeResult. Setting it replaces the deferred that performHandshake and
     * the failure paths complete.
     */
    var handshakeJob: CompletableDeferred<ConnectResult>?
        get() = handshakeResult
        set(value) {
            handshakeResult = value
        }

    suspend fun connect(): ConnectResult = performHandshake()

    suspend fun applyExtInfo(message: ExtInfoMessage) = handleExtInfo(message)

    suspend fun handleChannelOpen(packet: SshMessage) = onChannelOpen(packet)

    suspend fun openSessionChannel2(initialWindowSize: Int, maxPacketSize: Int, interactive: Boolean) =
        openSessionChannel(initialWindowSize, maxPacketSize, interactive)

    suspend fun sendKeepAlive() = keepAlive()

    suspend fun authenticateWithRetry(userName: String, handler: AuthHandler) = runAuthentication(userName, handler)

    suspend fun disconnectWithError(description: String) = disconnectWithProtocolError(description)

    // ---- names the key exchange bodies moved from LazySharingStarter use ----

    val cipherAlgorithms: String get() = clientId
    val macAlgorithms: String get() = identity
    /**
     * Defaults to "none", so compression is only negotiated when this list is changed before
     * KEXINIT is sent.
     */
    var compressionAlgorithms: String = "none"
    /**
     * Example: a configured list "a,ext-info-c,,b" gives the base list "a,b", and
     * initialKexAlgorithms is then "a,b,ext-info-c". An empty configured list gives just
     * "ext-info-c".
     */
    val initialKexAlgorithms: String get() = kexAlgorithmsWithExtInfo
    val rekeyKexAlgorithms: String get() = kexAlgorithmsBase
    val packetCodec: SshTransport get() = session
    val authChannel: Channel<Any>? get() = authReplies
    val stats: TrafficStats get() = trafficStats

    var negotiatedKex: String?
        get() = keyExchangeAlgorithm
        set(value) {
            keyExchangeAlgorithm = value
        }

    var negotiatedHostKey: String?
        get() = hostKeyAlgorithm2
        set(value) {
            hostKeyAlgorithm2 = value
        }

    var cipherC2S: String?
        get() = cipherClientToServer
        set(value) {
            cipherClientToServer = value
        }

    var cipherS2C: String?
        get() = cipherServerToClient
        set(value) {
            cipherServerToClient = value
        }

    var macC2S: String?
        get() = macClientToServer
        set(value) {
            macClientToServer = value
        }

    var macS2C: String?
        get() = macServerToClient
        set(value) {
            macServerToClient = value
        }

    var compressionC2S: String?
        get() = compressionClientToServer
        set(value) {
            compressionClientToServer = value
        }

    var compressionS2C: String?
        get() = compressionServerToClient
        set(value) {
            compressionServerToClient = value
        }

    /**
     * Reads and writes stagedDecompressor. Clearing stagedCompression therefore drops the staged
     * decompressor and leaves stagedCompressor alone.
     */
    var stagedCompression: CompressionStage?
        get() = stagedDecompressor
        set(value) {
            stagedDecompressor = value
        }

    val compressionEnabled: Boolean get() = compressImmediately

    /**
     * Reads and writes kexAlgorithm, which handleKexReply uses for the shared secret and hash and
     * sendNewKeys uses for key derivation.
     */
    var keyAgreement: KexAlgorithm?
        get() = kexAlgorithm
        set(value) {
            kexAlgorithm = value
        }
}
