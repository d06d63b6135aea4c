// Stand-in for Connector (outside code): the socket library's TCP connect as NetworkHelper calls it, done with ktor and waited for.
package unnamed

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.aSocket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object Connector {
    @JvmStatic
    fun connect(client: ProbeClient, address: SocketResult, settings: ConnectSettings, continuation: Continuation<Any?>): Any =
        runBlocking {
            aSocket(SelectorManager(Dispatchers.IO)).tcp().connect(address.host, address.port) { noDelay = settings.enabled }
        }
}
