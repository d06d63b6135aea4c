package unnamed

import java.net.InetSocketAddress
import java.util.concurrent.CancellationException
import org.slf4j.LoggerFactory

class Socks5Tunnel(
    private val context: ConfigKey,
    private val socksClient: SshSession,
    private val dispatcher: Dispatcher3,
    private val socket: Socket2,
    private val resource: Resource,
    private val host: String,
    private val port: Int
) : PortForwarder {
    private val channels = ThrottledQueue()
    private var connectJob: DetachCallback? = null

    @Volatile
    private var active = true

    override val stats: Scope2
        get() = channels.stateFlow
    override val stream: PortForwardActivity
        get() = channels.snapshot()

    override fun getPort(): Int = port
    override fun getHost(): String = host

    override suspend fun connect(raw: SocketChannel2) {
        val admission = channels.acquire()
        // Once the relay has started it owns the socket and closes it itself.
        var handedOff = false
        try {
            val input = KeyAlgorithms.openReadChannel(raw)
            val output = KeyAlgorithms.openWriteChannel(raw)
            val conn = try {
                dispatcher.handshake(input, output)
            } catch (e: Exception) {
                LOG.s("SOCKS5 handshake failed: ${e.message}")
                raw.close()
                return
            } ?: run {
                LOG.s("SOCKS5 handshake returned no connect request")
                raw.close()
                return
            }

            val remote = raw.socket().remoteAddress() as? InetSocketAddress
            val originatorHost = remote?.hostString ?: "127.0.0.1"
            val originatorPort = remote?.port ?: 0

            LOG.s("SOCKS5 CONNECT to ${conn.host}:${conn.port}")

            val forwardedChannel = try {
                socksClient.openDirectChannel(
                    conn.host,
                    conn.port,
                    originatorHost,
                    originatorPort
                )
            } catch (e: CancellationException) {
                // Coroutine cancellation must propagate; only ordinary failures are turned into a
                // failed-open reply.
                throw e
            } catch (e: Exception) {
                null
            }

            if (forwardedChannel == null) {
                LOG.j("Failed to open direct-tcpip channel for ${conn.host}:${conn.port}")
                // Reply code 1 is the SOCKS5 "general server failure"; the client gets it instead
                // of a silent disconnect.
                dispatcher.sendReply(output, 1)
                return
            }

            val relay = ChannelRelay(
                context,
                forwardedChannel,
                input,
                output,
                { raw.close() },
                channels::touch,
                channels::remove
            )
            // If close() has cleared active in the meantime, the relay is rejected and cancelled
            // instead of outliving the tunnel.
            if (!channels.tryAdd(relay) { active }) {
                relay.cancel()
                return
            }
            try {
                // Success (0) is sent only after the relay is registered; if the reply or start
                // throws, the relay is cancelled and handedOff stays false, so finally closes the
                // socket.
                dispatcher.sendReply(output, 0)
                relay.start()
            } catch (e: Throwable) {
                relay.cancel()
                throw e
            }
            handedOff = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure just ends this connection.
        } finally {
            // Released on every path, including early returns and cancellation.
            admission.release()
            if (!handedOff) {
                raw.close()
            }
        }
    }

    override suspend fun close() {
        // Only a call made while active tears down; later calls do nothing.
        if (active) {
            active = false
            channels.clear()
            connectJob?.cancel(null)
            socket.close()
            resource.close()
            channels.copyItems().forEach { it.cancel() }

            try {
                socket.close()
            } catch (e: Exception) {
                // already closed
            }
        }
    }

    companion object {
        private val DEFAULT_BUFFER_SIZE = ByteBuffer2(6)
        private val LOG = LoggerFactory.getLogger(Socks5Tunnel::class.java)
    }
}
