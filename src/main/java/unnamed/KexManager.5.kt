package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KexManager(
    val connection: Transport,
    val clientVersion: String,
    val host: String,
    val port: Int,
    val clientId: String,
    val invocationTimeoutMs: Int,
    val identity: String,
    val banner: String
) {

    var hostKeyAlgorithm2: String? = null
    var clientKexInit: ByteArray? = null

    var sessionId: ByteArray? = null
    var serverBanner: String? = null

    var agentRequestHandler: AgentRequestHandler? =
        null

    var sessionHash: ByteArray? = null

    @Volatile
    var serverSigAlgs: Set<String>? =
        null

    val flags: Byte

    val compressed: Boolean

    val clientVersion2: String

    var authenticated2 = false

    var maxPacketSize: Int = 0

    var minorVersion: Short = 0

    var flags2: Short = 0

    var packetLength: Int = 0

    val remoteAddress: String

    val alias: String

    val channelConfig: SshTransport

    val packetDispatcher: PacketRouter

    val registry: KexStateMachine

    val connectionState: ChannelPacketHandler

    val ioScope: CoroutineScope

    val dispatcher: ChannelImpl

    val flagsHolder = HandlerHolder()

    val channels: ChannelTable

    val channelMap: ConcurrentHashMap<String, RemoteForwarder>

    suspend fun authenticatePassword(
        user: String,
        password: String,
        authWaiter: AuthHandler,
        dispatch: Dispatcher
    ): AuthResult {
        val c = PasswordCallback(password, 12.toByte())
        requestSessionChannel(user, "password", c)
        return processAuthStep(dispatch, authWaiter)
    }

    suspend fun runCallbackIfActive(c: Callback) {
        // The task is sent only while the callback reports an active state and the dispatcher has
        // no recorded failure.
        if (c.connectionState()) {
            val j0 = dispatcher.failure
            if (j0 == null) {
                val task = SendTask(this, c, null)
                dispatcher.sendWithDefaults(task)
            }
        }
    }

    suspend fun openForwardedTcpip(b: ChannelOpenMessage, i: Int, ta: Long, ps: Int) {
        try {
            val c = b.data
            if (c !is ForwardedTcpipRequest) {
                LOG.j("Failed to parse forwarded-tcpip channel data")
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
                LOG.j("No remote forwarder registered for $d")
                rejectChannelOpen(i, "forwarded-tcpip")
                return
            }
            // The connect runs in the forwarder's own scope, so this returns without waiting.
            // Failures inside connect never reach the catch below.
            f.scope.launch {
                f.connect(address, rp, originator, op, i, ta, ps, this@KexManager)
            }
        } catch (e: Exception) {
            LOG.r("Failed to handle forwarded-tcpip", e)
            rejectChannelOpen(i, "forwarded-tcpip")
        }
    }

    suspend fun onChannelOpen(packet: SshMessage) {
        try {
            val b =
                ChannelOpenMessage(ArrayBackedBuffer(packet.rawBytes))
            b.parse()
            val channelType = b.type.text
            val senderChannel = b.senderChannel.toInt()
            val ta = b.initialWindowSize
            // A maximum packet size that intOrNull cannot convert is rejected before any channel
            // state exists.
            val ps = KeyAlgorithms.intOrNull(b.maximumPacketSize)
            if (ps == null) {
                LOG.j("Rejecting channel with invalid maximum packet size: ${b.maximumPacketSize}")
                rejectChannelOpen(senderChannel, channelType)
                return
            }
            LOG.i("Received CHANNEL_OPEN: type=$channelType, sender=$senderChannel")
            if (channelType == "auth-agent@openssh.com") {
                if (agentRequestHandler == null) {
                    rejectChannelOpen(senderChannel, channelType)
                    return
                }
                val sessId = this@KexManager.sessionId
                val sessionHash = this@KexManager.sessionHash
                // Agent channels need a session binding: a non-empty session id of at most 128
                // bytes and a non-empty session hash. Without them the open is rejected before any
                // local id is taken.
                if (sessId == null || sessId.isEmpty() || sessId.size > 128 || sessionHash == null || sessionHash.isEmpty()) {
                    LOG.g("Rejecting agent channel without a verified SSH session binding")
                    rejectChannelOpen(senderChannel, channelType)
                    return
                }
                val localId = nextSequenceNumber()
                // The agent session gets its own copies of the id and hash, so later reassignment
                // or changes to these fields do not reach it.
                val ag = AgentChannel2(
                    Session(agentRequestHandler!!, ChannelData(sessId.copyOf(), sessionHash.copyOf())),
                    this,
                    ioScope,
                    localId,
                    senderChannel,
                    ps,
                    ta,
                    createChannel(ChannelEvent.OPEN)
                )
                // The channel is registered before the confirmation goes out. If sending fails, it
                // is removed and closed, and the error is rethrown to the outer handler, which
                // logs it.
                channels.add(AgentChannel(ag))
                try {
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
                LOG.i("Accepted agent channel: local=$localId, remote=$senderChannel")
                return
            }
            if (channelType == "forwarded-tcpip") {
                openForwardedTcpip(b, senderChannel, ta, ps)
                return
            }
            rejectChannelOpen(senderChannel, channelType)
        } catch (e: Exception) {
            LOG.r("Failed to handle incoming channel open", e)
        }
    }

    fun isIdle(): Boolean {
        return !registry.isKexInProgress() && connectionState.packetQueue.isEmpty()
    }

    fun selectHostKeyAlgorithm(): String? {
        val serverAlgs = clientVersion2
            .split(',')
            .filter { it.isNotEmpty() }
            .map { AlgorithmParser.parse(it) }
            .toSet()

        // When server-sig-algs is known, the result is null rather than ssh-rsa if nothing
        // matches. This branch follows the registry's order, while the other branch follows the
        // server's list and only considers the three RSA names.
        if (!compressed) {
            val hsas = serverSigAlgs
            if (hsas != null) {
                return AlgorithmRegistry.hostKeyAlgorithms.firstOrNull {
                    it in serverAlgs && it in hsas
                }
            }
            // No server-sig-algs known: fall back to plain ssh-rsa if offered
            if (!serverAlgs.contains("ssh-rsa")) return null
        } else {
            if (serverSigAlgs != null) {
                return serverAlgs.firstOrNull {
                    it in setOf("rsa-sha2-512", "rsa-sha2-256", "ssh-rsa") &&
                            (serverSigAlgs ?: emptySet()).contains(it)
                }
            }
            if (!serverAlgs.contains("ssh-rsa")) return null
        }

        return "ssh-rsa"
    }

    fun createChannel(action: ChannelEvent): ChannelImpl {
        // The gate is passed as a reference, so readiness is checked each time the channel calls
        // it, not now.
        val gate = this::localCommandsReady

        return ChannelImpl(action, dispatcher, gate)
    }

    /**
     * This removes the entry and, for a handle, the channel it wraps. The remaining channels are
     * read as a snapshot under the table lock.
     */
    suspend fun checkAllChannelsClosed(channelId: Int) {
        val channelType = channels.get(channelId)
        val authChannelWasOpen = channelType is ChannelOpenSuccess
        channels.remove(channelId)
        if (channelType is ChannelHandle) {
            channels.remove(channelType.channel.channelId)
        }

        val remainingChannels = synchronized(channels.lock) {
            channels.map.values.toList()
        }

        val noPending = remainingChannels.none { it is ChannelPending }
        val noActiveSession = remainingChannels
            .filterIsInstance<SessionHandle>()
            .none { it.isOpen }
        val hasSession = remainingChannels.any {
            it.type() == ChannelType.SESSION
        }

        // Disconnect happens only after authentication, with nothing pending and no open session.
        // A session entry must remain, or the removed entry must have been an open success.
        if (authenticated2 && noPending && noActiveSession && (hasSession || authChannelWasOpen)) {
            LOG.i("All channels closed, sending disconnect")
            sendDisconnect()
        }
    }

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.b(KexManager::class.java)
    }
}
