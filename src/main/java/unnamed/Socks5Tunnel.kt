/*
 * Runs a local SOCKS5 listener that relays each accepted client through a direct-tcpip channel
 * opened on an SSH session. openDynamic binds the listener, builds the tunnel and launches
 * runServerAccept. That loop launches connect for each socket it accepts. connect holds an
 * admission from the shared ThrottledQueue while it runs the handshake, opens the remote channel
 * and hands the socket to a TunnelChannel registered in that queue. close clears the volatile
 * active flag, then resets the queue, cancels the accept job, closes the listener and selector,
 * and cancels every relay still held.
 */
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
import org.slf4j.LoggerFactory

class Socks5Tunnel(
    private val context: ConfigKey,
    private val socksClient: SshSession,
    private val dispatcher: Dispatcher3,
    private val socket: ServerSocket,
    private val resource: SelectorManager,
    private val host: String,
    private val port: Int
) : PortForwarder {
    /**
     * Shared by all connections; its state and stats back the channel and channelState properties.
     */
    private val channels = ThrottledQueue()
    private var connectJob: Job? = null

    @Volatile
    private var active = true

    override val channel: StateFlow<QueueState>
        get() = channels.stateView
    override val channelState: PortForwardActivity
        get() = channels.stats()

    override val localPort: Int get() = port
    override val localHost: String get() = host

    suspend fun connect(raw: Socket) {
        // Released in the finally block on every path, including the early returns below.
        val admission = channels.acquire()
        // Once the relay has started it owns the socket and closes it itself.
        var handedOff = false
        try {
            val input = raw.openReadChannel()
            val output = raw.openWriteChannel()
            // Both a thrown exception and a null result close the socket and return; because
            // handedOff is still false, the finally block closes raw again.
            val conn = try {
                dispatcher.handshake(input, output)
            } catch (e: Exception) {
                LOG.debug("SOCKS5 handshake failed: ${e.message}")
                raw.close()
                return
            } ?: run {
                LOG.debug("SOCKS5 handshake returned no connect request")
                raw.close()
                return
            }

            val remote = raw.remoteAddress.toJavaAddress() as? InetSocketAddress
            // If the remote address is not an InetSocketAddress, the originator falls back to
            // loopback with port 0.
            val originatorHost = remote?.hostString ?: "127.0.0.1"
            val originatorPort = remote?.port ?: 0

            LOG.debug("SOCKS5 CONNECT to ${conn.host}:${conn.port}")

            val forwardedChannel = try {
                socksClient.openDirectChannel(
                    conn.host,
                    conn.port,
                    originatorHost,
                    originatorPort
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops. Any other failure becomes null
                // and takes the failure reply path below.
                throw e
            } catch (e: Exception) {
                null
            }

            if (forwardedChannel == null) {
                LOG.warn("Failed to open direct-tcpip channel for ${conn.host}:${conn.port}")
                // Reply code 1 goes to the client before returning, and the finally block then
                // closes the socket.
                dispatcher.sendReply(output, 1)
                return
            }

            val relay = TunnelChannel(
                context,
                forwardedChannel,
                input,
                output,
                { raw.close() },
                channels::touch,
                channels::remove
            )
            // The lambda lets offer read the current active flag. When offer returns false, the
            // relay is cancelled and the socket is closed in finally.
            if (!channels.offer(relay) { active }) {
                relay.cancel()
                return
            }
            try {
                // The success reply is sent only after the relay is registered. If the reply or
                // start throws, the relay is cancelled and the error reaches the outer catch.
                dispatcher.sendReply(output, 0)
                relay.start()
            } catch (e: Throwable) {
                relay.cancel()
                throw e
            }
            // Set only after start returns, so from then on raw is closed through the relay's
            // close callback rather than by finally.
            handedOff = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LOG.warn("Failed to handle SOCKS connection: ${e.message}")
            // Any other failure just ends this connection.
        } finally {
            admission.release()
            if (!handedOff) {
                raw.close()
            }
        }
    }

    override suspend fun close() {
        if (active) {
            active = false
            channels.reset()
            // Cancelling the accept job ends runServerAccept, whose finally block closes the
            // listener as well.
            connectJob?.cancel(null)
            socket.close()
            resource.close()
            channels.snapshot().forEach { it.cancel() }

            try {
                // Closing a second time may throw, and any exception here is ignored.
                socket.close()
            } catch (e: Exception) {
                // already closed
            }
        }
    }

    suspend fun runServerAccept(cs: CoroutineScope) {
        try {
            // Enter the loop only if the coroutine scope is still in the ACTIVE state
            while (cs.isActive) {
                // Suspends until a client connects. Each connection runs in its own coroutine, so
                // a slow handshake does not hold up the next accept.
                val connection = socket.accept()
                cs.launch { connect(connection) }
            }
        } catch (e: CancellationException) {
            // Cancellation ends the loop without logging.
        } catch (e: Exception) {
            LOG.info("Accept loop ended: ${e.message}")
        } finally {
            // The listener is released however the loop ends.
            socket.close()
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(Socks5Tunnel::class.java)

        /**
         * A SOCKS5 proxy on [localAddress] (port 0 takes a free port) whose CONNECT requests open
         * direct-tcpip channels through [session]. A port in use fails here.
         */
        suspend fun openDynamic(scope: CoroutineScope, session: SshSession, localAddress: InetSocketAddress): Socks5Tunnel {
            val selector = SelectorManager(Dispatchers.IO)
            val server = try {
                // If bind throws, the selector is closed before the error propagates.
                aSocket(selector).tcp().bind(localAddress.hostString, localAddress.port)
            } catch (e: Throwable) {
                selector.close()
                throw e
            }
            // Reads back the bound address so that a requested port 0 becomes the actual port
            // reported by localPort.
            val bound = server.localAddress.toJavaAddress() as InetSocketAddress
            val tunnel = Socks5Tunnel(scope, session, Dispatcher3(), server, selector, bound.hostString, bound.port)
            // The job is stored so that close can cancel it. runServerAccept gets the launched
            // coroutine's own scope for the loop check and for child launches.
            tunnel.connectJob = scope.launch { tunnel.runServerAccept(this) }
            return tunnel
        }
    }
}
