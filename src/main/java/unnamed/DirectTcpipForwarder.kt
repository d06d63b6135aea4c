package unnamed

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.ServerSocket
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.network.sockets.toJavaAddress
import java.net.InetSocketAddress
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A TCP forwarder that proxies accepted local connections through an SSH direct-tcpip channel.
 *
 * @param scope passed to every relay this forwarder starts
 * @param sshClient the active SSH client session
 * @param remoteHost the host to forward to (as seen from the SSH server)
 * @param remotePort the port to forward to
 * @param listenerSocket the local listener socket
 * @param runningSession the session to close when this forwarder closes
 */
class DirectTcpipForwarder(
    private val scope: CoroutineScope,
    private val sshClient: SshSession,
    private val remoteHost: String,
    private val remotePort: Int,
    private val listenerSocket: ServerSocket,
    private val runningSession: SelectorManager,
    override val localHost: String,
    override val localPort: Int
) : PortForwarder {
    companion object {
        private val logger = xw1.b(DirectTcpipForwarder::class.java)

        /**
         * Listens on [localAddress] (port 0 takes a free port) and forwards each connection to
         * [remoteHost]:[remotePort] through [session]. A port in use fails here, before any job
         * starts.
         */
        suspend fun openLocal(
            scope: CoroutineScope,
            session: SshSession,
            localAddress: InetSocketAddress,
            remoteHost: String,
            remotePort: Int,
        ): DirectTcpipForwarder {
            val selector = SelectorManager(Dispatchers.IO)
            val server = try {
                aSocket(selector).tcp().bind(localAddress.hostString, localAddress.port)
            } catch (e: Throwable) {
                selector.close()
                throw e
            }
            val bound = server.localAddress.toJavaAddress() as InetSocketAddress
            val forwarder = DirectTcpipForwarder(scope, session, remoteHost, remotePort, server, selector, bound.hostString, bound.port)
            forwarder.acceptJob = scope.launch { forwarder.runAcceptLoop(this) }
            return forwarder
        }
    }

    private val activeChannels = ThrottledQueue()

    @Volatile
    private var running = true

    internal var acceptJob: Job? = null

    /**
     * Handle a single incoming local connection by opening an SSH direct-tcpip channel
     * and relaying data between them.
     */
    internal suspend fun handleConnection(
        localChannel: Socket
    ) {
        // The activity is held for the whole attempt and released in the finally block on every
        // path, including failure and cancellation.
        val activity = activeChannels.acquire()
        // Set once the relay owns the connection, so it is not closed here.
        var handedOff = false
        try {
            val localAddr = localChannel.remoteAddress.toJavaAddress() as? InetSocketAddress
            val originatorHost = localAddr?.hostString ?: "127.0.0.1"
            val originatorPort = localAddr?.port ?: 0

            logger.debug("Accepted connection from $originatorHost:$originatorPort, forwarding to $remoteHost:$remotePort")

            val sshChannel = sshClient.openDirectChannel(remoteHost, remotePort, originatorHost, originatorPort)
            if (sshChannel == null) {
                logger.warn("Failed to open direct-tcpip channel for $remoteHost:$remotePort")
                localChannel.close()
                return
            }
            val localInput = localChannel.openReadChannel()
            val localOutput = localChannel.openWriteChannel()
            val relay = TunnelChannel(
                scope,
                sshChannel,
                localInput,
                localOutput,
                { localChannel.close() },
                activeChannels::touch,
                activeChannels::remove
            )

            // The running check happens inside the pool, so no relay is registered once close()
            // has set running to false; a rejected relay is cancelled and the finally block closes
            // the local connection.
            val added = activeChannels.offer(relay) {
                running
            }
            if (!added) {
                relay.cancel()
                return
            }
            relay.start()
            handedOff = true
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it still propagates; every other exception ends this
            // connection only.
            throw e
        } catch (e: Exception) {
            logger.warn("Failed to forward connection to $remoteHost:$remotePort: ${e.message}")
            // The connection is closed in the finally block.
        } finally {
            activity.release()
            if (!handedOff) {
                localChannel.close()
            }
        }
    }
    internal suspend fun runAcceptLoop(cs: CoroutineScope) {
        try {
            // Enter the loop only if the coroutine scope is still in the ACTIVE state
            while (cs.isActive) {
                val connection = listenerSocket.accept()
                // Each connection runs in its own child coroutine, so the loop goes straight back
                // to accepting.
                cs.launch { handleConnection(connection) }
            }
        } catch (e: CancellationException) {
            // Cancellation ends the loop without logging.
        } catch (e: Exception) {
            logger.info("Accept loop ended: ${e.message}")
        } finally {
            // The listener is released on every exit: cancellation, error or a scope that is no
            // longer active.
            listenerSocket.close()
        }
    }

    override val channel: StateFlow<QueueState> get() = activeChannels.stateView
    override val channelState: PortForwardActivity get() = activeChannels.stats()
    override suspend fun close() {
        // A second close() returns at once; clearing running first makes later tryAdd calls reject
        // new relays.
        if (!running) return
        running = false
        activeChannels.reset()
        acceptJob?.cancel()
        listenerSocket.close()
        runningSession.close()

        val remaining = activeChannels.snapshot()
        for (channel in remaining) {
            channel.cancel()
        }
        try {
            listenerSocket.close()
        } catch (_: Exception) {
            // The listener may already be closed.
        }
    }
}
