/*
 * Closes a session and keeps a connection alive. sessionCloseAction rebinds the holder's scope and
 * runs GuardedBlock on the shared session context, then removes the lifecycle observer.
 * keepAliveAction probes the Mosh or plain transport and records when it was last active. On
 * failure it hands Mosh to onMoshFailure and disconnects other protocols as lost.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

suspend fun ValueHolder.sessionCloseAction(
    share: SharedSession,
    entry: LifecycleOwner,
    detail: SessionObserver,
) {
    val local = value as SessionScopeHolder?
    if (local != null) {
        // The scope is replaced before the guarded block runs.
        local.scope = scopeOf(share.scopeContext)
    }

    try {
        val hook = SessionCloseHook(share, null)
        val caller = callerOf(coroutineContext)
        withContext(share.context, GuardedBlock(share, hook, caller, null, 8))
    } finally {
        // The observer is removed even if the block fails or is cancelled.
        entry.lifecycle.removeObserver(detail)
    }
}

suspend fun ServerConnection.keepAliveAction(
    manager: ConnectionManager,
    name: String,
) {
    try {
        val transport = if (protocol == ConnectionProtocol.MOSH) moshTransport() else this.transport
        // With no transport the probe is skipped, but finally still clears probing.
        if (transport == null) return
        try {
            transport.probe()
            // The timestamp moves only after a successful probe.
            lastActiveNanos = System.nanoTime()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Mosh 连接交给专门的处理，其余按连接丢失断开
            if (protocol == ConnectionProtocol.MOSH) {
                manager.onMoshFailure(name, this, transport)
            } else {
                manager.disconnect(name, this, DisconnectReason.CONNECTION_LOST, e)
            }
        }
    } finally {
        // Cleared on every exit path, including the early return and failures.
        probing.set(false)
    }
}
