package unnamed

import android.content.Context
import java.io.File

/**
 * A started embedded node owned by TsnetManager: the runtime the sessions dial through, its tailnet
 * snapshot, and its release.
 */
class RuntimeSession(@JvmField val runtime: TsnetRuntime) : RuntimeHandle, Dialer {
    @Volatile
    @JvmField
    var closed = false

    override fun release() {
        synchronized(this) {
            closed = true
        }
        runtime.close()
    }

    /** Opens a TCP stream to host:port through the node's SOCKS5 proxy. */
    override fun dial(host: String, port: Int): NodeConnection {
        check(!closed) { "Embedded node stopped" }
        val backend = runtime.backend
        return NodeConnection(SocksSocketFactory().connect(backend.socksAddress(), backend.socksSecret(), host, port))
    }

    /** This device and its peers, peers sorted by NetworkSnapshotParser.PEER_ORDER. */
    fun snapshot(): ExportState = NetworkSnapshotParser.parse(runtime.backend.networkSnapshotJson())

    companion object {
        /**
         * Builds the node over [stateDir] for the control server [controlUrl] ("" for the default
         * one) and starts it, with [authKey] or, when null, for a browser sign-in. Its engine states
         * reach [manager] tagged with [token]. A node that fails to start is released before the
         * failure is rethrown.
         */
        fun start(
            context: Context,
            stateDir: File,
            controlUrl: String,
            authKey: CharArray?,
            token: Any,
            manager: TsnetManager,
        ): RuntimeSession {
            check(stateDir.mkdirs() || stateDir.isDirectory)
            val store = PreferenceStore(context)
            val runtime = MoshRuntimeProvider(context, 1).createRuntime(
                stateDir.absolutePath,
                controlUrl,
                store.hostname(),
                store,
                SocketProtector(manager, token),
            )
            val session = RuntimeSession(runtime)
            try {
                synchronized(session) {
                    if (!session.closed) {
                        runtime.start(authKey?.let { String(it) } ?: "")
                    }
                }
            } catch (e: Exception) {
                session.release()
                throw e
            }
            return session
        }
    }
}
