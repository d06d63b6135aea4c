package unnamed

import java.net.InetSocketAddress
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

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
    private val sshClient: ActiveSshSession,
    private val remoteHost: String,
    private val remotePort: Int,
    private val listenerSocket: AvailableSocket,
    private val runningSession: t4,
    override val localHost: String,
    override val localPort: Int
) : PortForwarder {
    companion object {
        private val logger = xw1.b(DirectTcpipForwarder::class.java)
    }

    private val activeChannels = ChannelPool<ForwardingRelay>()

    @Volatile
    private var running = true

    internal var acceptJob: TrackedCoroutine? = null

    /**
     * Handle a single incoming local connection by opening an SSH direct-tcpip channel
     * and relaying data between them.
     */
    internal suspend fun handleConnection(
        localChannel: ho3
    ) {
        // The activity is held for the whole attempt and released in the finally block on every
        // path, including failure and cancellation.
        val activity = activeChannels.acquire()
        // Set once the relay owns the connection, so it is not closed here.
        var handedOff = false
        try {
            val localAddr = localChannel.z().k() as? InetSocketAddress
            val originatorHost = localAddr?.hostString ?: "127.0.0.1"
            val originatorPort = localAddr?.port ?: 0

            logger.s("Accepted connection from $originatorHost:$originatorPort, forwarding to $remoteHost:$remotePort")

            val sshChannel = sshClient.openDirectChannel(remoteHost, remotePort, originatorHost, originatorPort)
            if (sshChannel == null) {
                logger.j("Failed to open direct-tcpip channel for $remoteHost:$remotePort")
                localChannel.close()
                return
            }
            val localInput = localChannel.provideInbound()
            val localOutput = localChannel.provideOutbound()
            val relay = ForwardingRelay(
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
            val added = activeChannels.tryAdd(relay) {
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
        } catch (_: Exception) {
            // The connection is closed in the finally block.
        } finally {
            activity.release()
            if (!handedOff) {
                localChannel.close()
            }
        }
    }
    override val flowControl: FlowControl get() = activeChannels.stateHolder()
    override val state: TransportStatus get() = activeChannels.status
    override suspend fun close() {
        // A second close() returns at once; clearing running first makes later tryAdd calls reject
        // new relays.
        if (!running) return
        running = false
        activeChannels.clear()
        acceptJob?.cancel()
        listenerSocket.close()
        runningSession.close()

        val remaining = activeChannels.copyItems()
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
