/*
 * Opens a TCP connection to host:port through Ktor sockets and exposes it as exact-length byte
 * reads and flushed writes. connect resolves the host, then filters or orders the addresses by
 * ipPreference. It lets AddressConnector produce the socket and address and then opens the read
 * and write channels. The SelectorManager it creates backs the socket and is closed on connect
 * failure or in close. readBytes and writeBytes need a prior successful connect, and close resets
 * all four fields so connect can be called again.
 */
package unnamed

import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CancellationException
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.readFully
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

class SocketConnection(
    val host: String,
    val port: Int,
    val ipPreference: IpPreference
) : Transport {
    /**
     * connect refuses to run while this is set, and close clears it.
     */
    var socket: SourceCloser? = null
    var readChannel: ByteReadChannel? = null
    var writeChannel: ByteWriteChannel? = null
    var selector: SelectorManager? = null

    /**
     * readFully suspends until all length bytes arrive, so a returned array always holds exactly
     * length bytes, and zero gives an empty array. A channel closed early, or a negative length,
     * surfaces as a WrappedException that names the length.
     */
    override suspend fun readBytes(length: Int): ByteArray {
        val channel = readChannel ?: throw WrappedException("Not connected", null)
        return try {
            val buffer = ByteArray(length)
            channel.readFully(buffer, 0, length)
            buffer
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            throw WrappedException("Failed to read $length bytes", err)
        }
    }

    /**
     * The flush after each write sends the data without waiting for a buffer to fill.
     */
    override suspend fun writeBytes(data: ByteArray) {
        val channel = writeChannel ?: throw WrappedException("Not connected", null)
        try {
            channel.writeFully(data, 0, data.size)
            channel.flush()
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            throw WrappedException("Failed to write ${data.size} bytes", err)
        }
    }

    /**
     * Shuts down in order: flush and close the writer, cancel the reader, then close the socket
     * and the selector. The finally block clears the fields even if a later close throws, so the
     * object can connect again.
     */
    override suspend fun close() {
        try {
            val writer = this.writeChannel
            if (writer != null) {
                try {
                    writer.flushAndClose()
                } catch (err: Exception) {
                    // The peer may already have gone; the remaining resources are still released.
                }
            }
            val channelPair = this.readChannel
            if (channelPair != null) {
                channelPair.cancel(IOException("Channel was cancelled"))
            }
            val socket = this.socket
            if (socket != null) {
                socket.close()
            }
            val resource = this.selector
            if (resource != null) {
                resource.close()
            }
        } finally {
            this.writeChannel = null
            this.readChannel = null
            this.socket = null
            this.selector = null
        }
    }

    /**
     * Any failure other than cancellation or an existing WrappedException is wrapped with host and
     * port, and every failure path closes and clears the selector first.
     */
    override suspend fun connect() {
        if (this.socket != null) {
            throw WrappedException("Already connected", null)
        }
        try {
            val resource = SelectorManager(Dispatchers.IO)
            this.selector = resource
            val socketBuilder = aSocket(resource)
            val addresses = HostResolver.resolve(host)
            if (addresses.isEmpty()) {
                throw WrappedException("Could not resolve host: $host", null)
            }
            // IPV4_ONLY and IPV6_ONLY fail with their own message when filtering leaves nothing,
            // so no connection is attempted.
            val destinations = when (ipPreference) {
                IpPreference.IPV4_ONLY -> {
                    val filtered = ArrayList<InetAddress>()
                    for (addr in addresses) {
                        if (addr is Inet4Address) filtered.add(addr)
                    }
                    if (filtered.isEmpty()) {
                        throw WrappedException("No IPv4 addresses found for host: $host", null)
                    }
                    filtered
                }
                IpPreference.IPV6_ONLY -> {
                    val filtered = ArrayList<InetAddress>()
                    for (addr in addresses) {
                        if (addr is Inet6Address) filtered.add(addr)
                    }
                    if (filtered.isEmpty()) {
                        throw WrappedException("No IPv6 addresses found for host: $host", null)
                    }
                    filtered
                }
                IpPreference.IPV6_PREFERRED -> {
                    val ipv6 = ArrayList<InetAddress>()
                    for (addr in addresses) {
                        if (addr is Inet6Address) ipv6.add(addr)
                    }
                    val ipv4 = ArrayList<InetAddress>()
                    for (addr in addresses) {
                        if (addr is Inet4Address) ipv4.add(addr)
                    }
                    val others = ArrayList<InetAddress>()
                    for (addr in addresses) {
                        if (addr !is Inet4Address && addr !is Inet6Address) others.add(addr)
                    }
                    // Alternate IPv6 and IPv4 addresses, starting with IPv6, then append the rest.
                    val interleaved = ArrayList<InetAddress>()
                    var i4 = 0
                    var i6 = 0
                    // i4 steps through ipv6 and i6 through ipv4. For example, IPv6 [a, b, c] and
                    // IPv4 [x] give a, x, b, c, followed by any addresses of another kind.
                    while (i4 < ipv6.size || i6 < ipv4.size) {
                        if (i4 < ipv6.size) {
                            interleaved.add(ipv6[i4])
                            i4++
                        }
                        if (i6 < ipv4.size) {
                            interleaved.add(ipv4[i6])
                            i6++
                        }
                    }
                    interleaved.addAll(others)
                    interleaved
                }
            }
            // AddressConnector receives this object, the ordered list and the socket builder. The
            // returned pair supplies the socket and the address it reports.
            val connection = coroutineScope<Pair<SourceCloser, InetAddress>>(
                AddressConnector(this, destinations, socketBuilder, null)
            )
            this.socket = connection.first
            val inetAddress = connection.second
            val inetSocketAddress = InetSocketAddress(inetAddress, port)
            this.readChannel = this.socket!!.openReadChannel()
            this.writeChannel = this.socket!!.openWriteChannel()
        } catch (err: CancellationException) {
            this.selector?.close()
            this.selector = null
            throw err
        } catch (err: WrappedException) {
            this.selector?.close()
            this.selector = null
            throw err
        } catch (err: Exception) {
            this.selector?.close()
            this.selector = null
            throw WrappedException("Failed to connect to $host:$port", err)
        }
    }
}
