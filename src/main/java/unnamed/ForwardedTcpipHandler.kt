/*
 * Handles remote port forwarding. Each time the server opens a forwarded-tcpip channel,
 * handleForwardedTcpip dials connectHost:connectPort and wraps the session side in a
 * DirectChannel, which it registers and confirms. It then pairs the TCP socket with that channel
 * in a TunnelChannel relay, tracked by a ThrottledQueue. startTrackedJob asks the server to listen
 * and registers the handler in session.channelMap under "host:port"; close() removes that entry
 * and sends the cancel request. The volatile open flag is shared by close() and the incoming path,
 * so a relay offered after close() is cancelled instead of started.
 */
package unnamed

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Handler for forwarded-tcpip channels (remote port forwarding).
 * When the remote sshd receives a connection on the forwarded port,
 * it opens a forwarded-tcpip channel back to us.
 */
internal class ForwardedTcpipHandler(
    private val context: CoroutineScope,
    private val session: SshSession,
    private val connectHost: String,
    private val connectPort: Int,
    private val originHost: String,
    private val originPort: Int,
    override val localHost: String,
    override val localPort: Int,
) : PortForwarder, RemoteForwarder {

    /**
     * Holds the live relays for this forward: acquire() hands out the slot held while one incoming
     * channel is set up, and stats() and stateView back channelState and channel.
     */
    private val pendingChannels = ThrottledQueue()

    /**
     * Volatile so that a clear made by close() on one coroutine is seen by the offer predicate in
     * handleForwardedTcpip on another.
     */
    @Volatile
    private var open = true

    override suspend fun close() {
        // Once open is cleared, later calls return at once and send nothing.
        if (!open) return
        open = false

        pendingChannels.reset()

        // Drop the registration for this forward and cancel it
        val keyStr = "$originHost:$originPort"
        // The key matches the one startTrackedJob used, since originHost and originPort are its
        // remoteHost and boundPort: host h with bound port 40123 gives "h:40123".
        val registered = session.channelMap.remove(keyStr)
        // If no entry is registered under the key, nothing is cancelled here.
        registered?.scope?.cancel(null)

        // The finally block cancels the relays that snapshot() returns even if sending the cancel
        // request throws.
        try {
            session.sendCancelTcpipForward(originHost, originPort)
        } finally {
            pendingChannels.snapshot().forEach { channel -> channel.cancel() }
        }
    }

    override val channelState: PortForwardActivity get() = pendingChannels.stats()

    override val channel: StateFlow<QueueState> get() = pendingChannels.stateView

    override val scope: CoroutineScope get() = context

    /**
     * The address and session arguments are not passed on; the handler's own session and connect
     * target are used instead.
     */
    override suspend fun connect(
        address: String,
        port: Int,
        originator: String,
        originatorPort: Int,
        senderChannel: Int,
        window: Long,
        maxPacket: Int,
        session: SshSession,
    ) = handleForwardedTcpip(port, originator, originatorPort, senderChannel, window, maxPacket)

    /**
     * Handle an incoming forwarded-tcpip channel from the remote server.
     */
    suspend fun handleForwardedTcpip(
        connectedPort: Int,
        peerHost: String,
        peerPort: Int,
        senderChannel: Int,
        initialWindow: Long,
        maxPacketSize: Int,
    ) {
        LOG.debug(
            "Incoming forwarded-tcpip from $peerHost:$peerPort, " +
                "connecting to $connectHost:$connectPort"
        )

        // Taken before any work and released in the finally block, so each incoming channel holds
        // a slot until its relay is started or handling fails.
        val slot = pendingChannels.acquire()
        // These refs record progress, so the catch block knows whether the confirmation went out
        // and which channel to close.
        val ackReceived = Ref.BooleanRef()
        val openedChannel = Ref.ObjectRef<DirectChannel?>()

        // Each incoming channel gets its own selector on Dispatchers.IO, closed together with its
        // socket.
        val scope2 = SelectorManager(Dispatchers.IO)
        var socket: Socket? = null
        // Once the relay exists it owns the socket and the selector
        var relayCreated = false

        try {
            // The local channel id is used both to register the channel and as our id in the
            // confirmation.
            val remid = session.nextSequenceNumber()
            // The connect happens before anything is sent, so a refused local connection reaches
            // the catch with ackReceived false and the server gets an open failure.
            val connected = aSocket(scope2).tcp().connect(InetSocketAddress(connectHost, connectPort))
            socket = connected

            val msg = DirectChannel(
                session,
                context,
                senderChannel,
                256 * 1024,
                maxPacketSize,
                initialWindow,
                256 * 1024,
                session.newChannelQueue(ChannelState.OPEN),
            )
            // The channel is registered under remid before the confirmation is sent.
            session.channels.opened(remid, senderChannel, DirectChannelHandle(msg))
            msg.scope.start { msg.runForwarding() }
            openedChannel.element = msg

            session.sendChannelOpenConfirmation(senderChannel, remid, 256 * 1024)
            // This is set only after the send returns; if the send throws, the catch still sends
            // an open failure.
            ackReceived.element = true

            val input = connected.openReadChannel()
            val output = connected.openWriteChannel()

            // The closer lambda closes both the socket and the selector; touch and remove let the
            // relay update or leave the queue.
            val relay = TunnelChannel(
                context,
                msg,
                input,
                output,
                {
                    connected.close()
                    scope2.close()
                },
                pendingChannels::touch,
                pendingChannels::remove,
            )
            // From here on, the catch leaves the socket and selector to the relay's closer.
            relayCreated = true

            // Once close() has cleared open the relay is refused, and cancelled instead of
            // started.
            val accepted = pendingChannels.offer(relay) { open }
            if (!accepted) {
                relay.cancel()
            } else {
                relay.start()
            }
        } catch (e: Exception) {
            // Before the relay exists, this path owns the cleanup: it closes the socket if it
            // connected, and always closes the selector.
            if (!relayCreated) {
                socket?.close()
                scope2.close()
            }
            LOG.warn("Failed to handle incoming forwarded-tcpip: ${e.message}")
            // NonCancellable lets the failure or close message go out even while this coroutine is
            // being cancelled.
            withContext(NonCancellable) {
                if (!ackReceived.element) {
                    session.sendChannelOpenFailure(senderChannel, 2, "Connect to $connectHost:$connectPort failed")
                } else {
                    openedChannel.element?.sendClose()
                }
            }
            // Cancellation is rethrown after cleanup, while other exceptions are only logged.
            if (e is CancellationException) throw e
        } finally {
            slot.release()
        }
    }

    companion object {
        private val LOG = xw1.b(ForwardedTcpipHandler::class.java)

        /**
         * Asks the server to listen on [remoteHost]:[remotePort] (port 0: the server picks one) and
         * connects each forwarded connection to [localHost]:[localPort].
         */
        suspend fun startTrackedJob(
            scope: CoroutineScope,
            session: SshSession,
            remoteHost: String,
            remotePort: Int,
            localHost: String,
            localPort: Int,
        ): ForwardedTcpipHandler {
            // A null reply becomes an IOException; otherwise the returned port is used for the key
            // and origin, which matters when remotePort is 0.
            val boundPort = session.requestTcpipForward(remotePort, remoteHost)
                ?: throw IOException("Server refused to listen on $remoteHost:$remotePort")
            // The SupervisorJob is a child of the caller's Job, so cancelling the caller cancels
            // this scope. The override localHost and localPort hold the remote host and bound
            // port, while the real connect target is the local pair.
            val handler = ForwardedTcpipHandler(
                CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job])),
                session,
                localHost,
                localPort,
                remoteHost,
                boundPort,
                remoteHost,
                boundPort,
            )
            // A forward registered under the same key is replaced and its scope cancelled.
            session.channelMap.put("$remoteHost:$boundPort", handler)?.scope?.cancel(null)
            return handler
        }
    }
}
