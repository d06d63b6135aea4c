package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * One SSH connection of the app to [host]:[port]: the route it takes (through the connection of
 * its [jumpHost], or through the SOCKS5 proxy of the embedded tailnet node), the known hosts the
 * server's key is checked against, and the session once connected. One session at a time.
 */
class HostConnection(
    val host: String,
    val port: Int,
    val jumpHost: HostConnection?,
    /** The embedded tailnet node's SOCKS5 proxy, when the profile's route goes through it. */
    val verifier: SocksProxyConfig?,
    @Volatile var knownHosts: KnownHosts,
    /** Whether the profile allows the older algorithms (ssh-rsa, SHA-1, CBC). */
    @JvmField val legacyAlgorithms: Boolean,
    val scope: CoroutineScope,
    /** Whether the profile asks for zlib compression. */
    @JvmField val compression: Boolean = false,
) {
    val activeSession = AtomicReference<SshClientSession?>()

    /** The connected session, which a connection through this one as jump host runs over. */
    fun requireSession(): SshClientSession =
        activeSession.get() ?: throw SshConnectException(ConnectionStage.CLOSED, "$host:$port is not connected")
}
