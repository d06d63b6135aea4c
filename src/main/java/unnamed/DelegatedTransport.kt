/*
 * Opens a TCP stream to the host and port through the node's SOCKS5 proxy, then reads and writes
 * raw bytes on the IO dispatcher. connect must come first: it fills the socket, input and output
 * fields that the other calls check, and close clears them so that a later connect can run again.
 */
package unnamed

import java.io.DataInputStream
import java.io.OutputStream
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The transport of a connection routed through the embedded tailnet node: a TCP stream to the
 * connection's host and port through the node's SOCKS5 proxy.
 */
class DelegatedTransport(
    private val proxy: SocksProxyConfig,
    private val config: HostConnection,
    private val sessionId: Long,
) : Transport {
    private var socket: Socket? = null
    private var input: DataInputStream? = null
    private var output: OutputStream? = null

    override suspend fun connect() = withContext(Dispatchers.IO) {
        if (socket != null) {
            throw WrappedException("Already connected", null)
        }
        // A failure in the proxy connect is wrapped with the session id and the target, and the
        // fields stay null.
        val connected = try {
            proxy.socketFactory.connect(proxy.address, proxy.secret, config.host, config.port)
        } catch (e: Exception) {
            throw WrappedException("Session $sessionId: failed to connect to ${config.host}:${config.port} through the tailnet", e)
        }
        socket = connected
        input = DataInputStream(connected.getInputStream())
        output = connected.getOutputStream()
    }

    override suspend fun readBytes(length: Int): ByteArray = withContext(Dispatchers.IO) {
        val stream = input ?: throw WrappedException("Not connected", null)
        try {
            // readFully blocks until exactly length bytes arrive; if the stream ends before that,
            // it throws and the error is wrapped.
            ByteArray(length).also { stream.readFully(it) }
        } catch (e: Exception) {
            throw WrappedException("Failed to read $length bytes", e)
        }
    }

    override suspend fun writeBytes(data: ByteArray) = withContext(Dispatchers.IO) {
        val stream = output ?: throw WrappedException("Not connected", null)
        try {
            stream.write(data)
            stream.flush()
        } catch (e: Exception) {
            throw WrappedException("Failed to write ${data.size} bytes", e)
        }
    }

    override suspend fun close() {
        // The fields are cleared before closing, so a second close returns at once.
        val open = socket ?: return
        socket = null
        input = null
        output = null
        withContext(Dispatchers.IO) { open.close() }
    }
}
