package unnamed

import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.SocketBuilder
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope

typealias SourceCloser = Socket
typealias TcpTransport = SocketConnection
typealias AddressMode = IpPreference

/** Which address families a TCP transport connects over, and in what order. */
enum class IpPreference { IPV4_ONLY, IPV6_ONLY, IPV6_PREFERRED }

object HostResolver {
    /** Every address of [host]; a literal address resolves to itself. */
    @JvmStatic
    fun resolve(host: String): List<InetAddress> = InetAddress.getAllByName(host).toList()
}

/** Connects to the first of [destinations] that accepts, in their order. */
class AddressConnector(
    val connection: SocketConnection,
    val destinations: List<InetAddress>,
    val socketBuilder: SocketBuilder,
    completion: Any?,
) : suspend (CoroutineScope) -> Pair<Socket, InetAddress> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Socket, InetAddress> {
        var failure: Exception? = null
        for (address in destinations) {
            try {
                val socket = socketBuilder.tcp().connect(address.hostAddress, connection.port)
                return socket to address
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                failure = e
            }
        }
        throw failure ?: WrappedException("No address to connect to", null)
    }
}
