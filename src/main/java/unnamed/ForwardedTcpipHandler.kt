package unnamed

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Handler for forwarded-tcpip channels (remote port forwarding).
 * When the remote sshd receives a connection on the forwarded port,
 * it opens a forwarded-tcpip channel back to us.
 */
internal class ForwardedTcpipHandler(
    private val context: Context2,
    private val session: SshSession,
    private val connectHost: String,
    private val connectPort: Int,
    private val originHost: String,
    private val originPort: Int,
    override val localHost: String,
    override val localPort: Int,
) : PortForwarder {

    private val pendingChannels = ChannelPool()

    @Volatile
    private var open = true

    /**
     * Tears the forward down. The first call clears the flag and does the work; any later call
     * returns at once.
     */
    override suspend fun openChannel() {
        if (!open) return
        open = false

        pendingChannels.clear()

        // Drop the registration for this forward and cancel it
        val keyStr = "$originHost:$originPort"
        val registered = session.channelMap.remove(keyStr)
        registered?.scope?.cancel(null)

        try {
            session.sendCancelTcpipForward(originHost, originPort)
        } finally {
            // Runs even if the cancel request throws, so every relay is still cancelled.
            pendingChannels.copyItems().forEach { channel -> channel.cancel() }
        }
    }

    override val channelState: PortForwardActivity get() = pendingChannels.snapshot()

    override val channel: StateHolder get() = pendingChannels.stateFlow

    /**
     * Handle an incoming forwarded-tcpip channel from the remote server.
     */
    suspend fun handleForwardedTcpip(
        remoteChannelId: Int,
        peerHost: String,
        peerPort: Int,
        windowSize: Int,
        initialWindow: Long,
        maxPacketSize: Int,
    ) {
        LOG.s(
            "Incoming forwarded-tcpip from $peerHost:$peerPort, " +
                "connecting to $connectHost:$connectPort"
        )

        // Held for the whole handling and released in finally on every path.
        val slot = pendingChannels.acquire()
        val ackReceived = FlagHolder()
        val openedChannel = ResultHolder()

        val scope2 = SelectorManager(Dispatchers.IO)
        var socket: Socket? = null
        // Once the relay exists it owns the socket and the selector
        var relayCreated = false

        try {
            val remid = session.nextSequenceNumber()
            socket = aSocket(scope2).tcp().connect(InetSocketAddress(connectHost, connectPort))

            val msg = DirectChannel(
                session,
                context,
                remid,
                windowSize,
                maxPacketSize,
                initialWindow,
                256 * 1024,
                session.statusFor(ChannelStatus.OPEN),
            )
            session.channels.post(ChannelOpened(msg))
            // Recorded so the failure path can reach the channel if a later step throws.
            openedChannel.value = msg

            session.dispatcher.enqueue(
                bytes = OpenConfirmationTask(this, windowSize, remid, ackReceived, null)
            )

            val input = socket.openReadChannel()
            val output = socket.openWriteChannel()

            val relay = ChannelRelay(
                context = context,
                channel = msg,
                socketInput = input,
                socketOutput = output,
                socketDisconnect = DispatchLambda2(socket, scope2, 0),
                touch = MenuActionTask(0, pendingChannels, ChannelPool::class.java, "touch", "touch()V", 0, 25),
                remove = ActionDispatcher(1, pendingChannels, ChannelPool::class.java, "remove", "remove(Ljava/lang/Object;)V", 0, 11),
            )
            relayCreated = true

            // The predicate matches entries on localPort. When tryAdd refuses, the relay is
            // cancelled instead of started.
            val accepted = pendingChannels.tryAdd(relay) { cn -> this.localPort == cn.localPort }
            if (!accepted) {
                relay.cancel()
            } else {
                relay.start()
            }
        } catch (e: Exception) {
            // Before the relay exists nothing else closes the socket or the selector.
            if (!relayCreated) {
                socket?.close()
                scope2.close()
            }
            LOG.j("Failed to handle incoming forwarded-tcpip: ${e.message}")
            // NonCancellable lets the failure reply run even when the error is a cancellation.
            withContext(
                NonCancellable,
                OpenFailureTask(windowSize, null, ackReceived, openedChannel, this, e)
            )
            // Other errors stop here after the failure reply; cancellation must keep propagating.
            if (e is CancellationException) throw e
        } finally {
            slot.release()
        }
    }

    companion object {
        private val LOG = xw1.b(ForwardedTcpipHandler::class.java)
        private val CODEC = ProtocolCodec(20)
    }
}
