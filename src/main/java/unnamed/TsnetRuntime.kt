package unnamed

import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One embedded tailnet node as MoshRuntimeProvider.createRuntime builds it: the node, its closed
 * flag and the monitor that tells it about network changes.
 */
class TsnetRuntime(
    @JvmField val backend: tsnetbridge.Runtime,
    @JvmField val closed: AtomicBoolean,
    @JvmField val monitor: NetworkChangeMonitor,
) : Closeable {
    /** Starts the node, with an auth key or with "" to sign in by browser; a closed node is not started. */
    @Synchronized
    fun start(authKey: String) {
        check(!closed.get()) { "Embedded tsnet runtime is closed" }
        if (monitor.registered.compareAndSet(false, true)) {
            monitor.connectivityManager.registerDefaultNetworkCallback(monitor.networkCallback)
        }
        backend.start(authKey)
    }

    /** Stops the change notifications and the node, once. */
    @Synchronized
    override fun close() {
        if (closed.compareAndSet(false, true)) {
            monitor.close()
            backend.close()
        }
    }
}
