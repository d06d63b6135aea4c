package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.InetSocketAddress
import website.sung.mangossh.R

enum class ForwardStatus { STARTING, ACTIVE, STOPPING, STOPPED, FAILED }

/** Whether a stop is known to have taken effect: the server never answers a remote forward's cancel. */
enum class StopConfirmation { STOPPED, UNCONFIRMED }

/** A port-forward rule as it runs, or last ran, on a session: what the port forwards screen shows. */
data class ForwardEntry(
    val id: String,
    val sessionId: String,
    val status: ForwardStatus,
    val message: String?,
    val address: String?,
    val activity: PortForwardActivity,
    val stopResult: StopConfirmation?,
)

/** A started forward and how its stop will be confirmed. */
class TunnelHandle(val socket: PortForwarder, val confirmation: StopConfirmation)

/** A running forward: its tunnel, the job that watches it, and [closed] once that job has ended. */
class ForwardSession(val tunnel: TunnelHandle?, val job: Job, val closed: CompletableDeferred<Unit>)

/** Takes fresh counters into the forward's entry whenever its relays change; the first says the forward is up. */
class TunnelStateCollector(
    val client: SshClientSession,
    val manager: ForwardManager,
    val key: String,
    val tunnel: TunnelHandle,
    val rule: PortForwardRule,
    val done: CompletableDeferred<Unit>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        manager.refresh(key, rule.id, tunnel)
        done.complete(Unit)
    }
}

/**
 * The port forwards running on the app's sessions, by session and rule: starts and stops them and
 * keeps their entries, with live counters, in [forwards]. [onIdle] hears of a session whose last
 * forward stopped.
 */
class ForwardManager(
    val context: Context,
    private val scope: CoroutineScope,
    private val onIdle: (String) -> Unit,
) {
    val forwards = MutableStateFlow<List<ForwardEntry>>(emptyList())
    val registry = ConcurrentHashMap<String, ForwardSession>()
    val pendingStops = ConcurrentHashMap<String, CompletableDeferred<Unit>>()

    /** The forwards stopping to start again: their session is not idle meanwhile. */
    private val restarting = ConcurrentHashMap.newKeySet<String>()

    private fun keyOf(sessionId: String, ruleId: String) = "$sessionId/$ruleId"

    private fun update(id: String, change: (ForwardEntry) -> ForwardEntry) {
        forwards.update { entries -> entries.map { if (it.id == id) change(it) else it } }
    }

    /**
     * Starts [rule] on the connected [client] of [sessionId]; false when it could not listen (a
     * port in use, or the server refused). A stop of the same forward still running ends first.
     */
    suspend fun start(sessionId: String, client: SshClientSession, rule: PortForwardRule): Boolean {
        val key = keyOf(sessionId, rule.id)
        pendingStops[key]?.await()
        if (registry.containsKey(key)) return true
        val entry = ForwardEntry(rule.id, sessionId, ForwardStatus.STARTING, null, null, PortForwardActivity(0, 0, null), null)
        forwards.update { entries -> entries.filter { it.id != rule.id || it.sessionId != sessionId } + entry }
        val target = rule.targetHost ?: ""
        val forwarder = when (rule.type) {
            ProxyType.LOCAL -> client.startLocalForward(InetSocketAddress(rule.bindAddress, rule.port), target, rule.remotePort ?: 0)
            ProxyType.REMOTE -> client.startRemoteForward(rule.bindAddress, rule.port, target, rule.remotePort ?: 0)
            ProxyType.DYNAMIC -> client.startDynamicForward(InetSocketAddress(rule.bindAddress, rule.port))
        } as PortForwarder?
        if (forwarder == null) {
            update(rule.id) { if (it.sessionId == sessionId) it.copy(status = ForwardStatus.FAILED) else it }
            onForwardStopped(sessionId)
            return false
        }
        val tunnel = TunnelHandle(forwarder, if (rule.type == ProxyType.REMOTE) StopConfirmation.UNCONFIRMED else StopConfirmation.STOPPED)
        val host = forwarder.localHost
        val address = if (':' in host) "[$host]:${forwarder.localPort}" else "$host:${forwarder.localPort}"
        update(rule.id) { if (it.sessionId == sessionId) it.copy(status = ForwardStatus.ACTIVE, message = LocalizedText.get(context, R.string.port_forward_listening), address = address) else it }
        val closed = CompletableDeferred<Unit>()
        val job = scope.launch {
            try {
                watchTunnel(forwarder.channel, client, key, tunnel, rule, CompletableDeferred())
            } finally {
                closed.complete(Unit)
            }
        }
        registry[key] = ForwardSession(tunnel, job, closed)
        return true
    }

    /** Stops the forward of [ruleId] on [sessionId]; its entry says how the stop went. */
    fun stop(sessionId: String, ruleId: String) {
        val key = keyOf(sessionId, ruleId)
        val session = registry.remove(key) ?: return
        update(ruleId) { if (it.sessionId == sessionId) it.copy(status = ForwardStatus.STOPPING) else it }
        val done = CompletableDeferred<Unit>()
        pendingStops[key] = done
        session.job.cancel()
        scope.launch { stopForward(session, key, sessionId, done, ruleId) }
    }

    /** Stops every forward of [sessionId], as when the session closes. */
    fun stopAll(sessionId: String) {
        for (key in registry.keys.filter { it.startsWith("$sessionId/") }) {
            stop(sessionId, key.substringAfter('/'))
        }
    }

    /** Takes fresh counters from every running forward. */
    fun refresh() {
        for ((key, session) in registry) {
            val tunnel = session.tunnel ?: continue
            refresh(key, key.substringAfter('/'), tunnel)
        }
    }

    /** Takes fresh counters from [tunnel] into the running entry [id]. */
    fun refresh(key: String, id: String, tunnel: TunnelHandle) {
        val activity = tunnel.socket.channelState
        update(id) { if (it.status == ForwardStatus.ACTIVE && keyOf(it.sessionId, it.id) == key) it.copy(activity = activity) else it }
    }

    fun onForwardStopped(sessionId: String) {
        if ((registry.keys + restarting).none { it.startsWith("$sessionId/") }) onIdle(sessionId)
    }

    /** Stops the forward of [rule] on [sessionId] and starts it again as [rule] now reads; false as start gives. */
    suspend fun restart(sessionId: String, client: SshClientSession, rule: PortForwardRule): Boolean {
        val key = keyOf(sessionId, rule.id)
        restarting.add(key)
        try {
            stop(sessionId, rule.id)
            pendingStops[key]?.await()
        } finally {
            restarting.remove(key)
        }
        return start(sessionId, client, rule)
    }

    suspend fun watchTunnel(
        states: StateFlow<*>,
        client: SshClientSession,
        key: String,
        tunnel: TunnelHandle,
        rule: PortForwardRule,
        done: CompletableDeferred<Unit>
    ): Nothing {
        // A StateFlow collection never completes, hence the Nothing return type.
        states.collect(TunnelStateCollector(client, this, key, tunnel, rule, done))
    }

    suspend fun stopForward(
        session: ForwardSession?,
        key: String,
        ownerId: String,
        done: CompletableDeferred<Unit>,
        forwardId: String
    ) {
        val pending = pendingStops
        try {
            session?.closed?.await()
            val tunnel = session?.tunnel
            val closeResult = if (tunnel != null) {
                runCatching { tunnel.socket.close() }
            } else {
                null
            }
            val error = closeResult?.exceptionOrNull()
            // Entries change only when no registry entry exists for key any more.
            if (registry[key] == null) {
                forwards.update { entries ->
                    entries.map { entry ->
                        if (entry.id == forwardId && entry.sessionId == ownerId && entry.status == ForwardStatus.STOPPING) {
                            val status = if (error == null) ForwardStatus.STOPPED else ForwardStatus.FAILED
                            val label = if (error != null) {
                                R.string.port_forward_stop_failed
                            } else if (tunnel?.confirmation == StopConfirmation.UNCONFIRMED) {
                                R.string.port_forward_stop_unconfirmed
                            } else {
                                R.string.port_forward_stopped
                            }
                            entry.copy(
                                status = status,
                                message = LocalizedText.get(context, label),
                                stopResult = if (error == null) tunnel?.confirmation ?: StopConfirmation.STOPPED else null
                            )
                        } else {
                            entry
                        }
                    }
                }
            }
            onForwardStopped(ownerId)
        } finally {
            // Runs even when closing throws, so anyone awaiting done is always released; the
            // two-argument remove drops the key only while it still maps to this done.
            pending.remove(key, done)
            done.complete(Unit)
        }
    }
}
