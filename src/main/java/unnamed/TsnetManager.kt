/*
 * Runs one embedded tsnet runtime at a time: it starts the runtime, hands out SOCKS-backed session
 * pools, tracks the engine's state reports, and tears the runtime down on idle, logout or
 * shutdown. A single Mutex guards all mutable fields. Callers that need a runtime call
 * markStarting inside the lock to claim a generation number, then call enqueueStart outside the
 * lock. enqueueStart installs the new RuntimeSession only if that generation is still current.
 * Engine callbacks arrive through onEngineState, and every published state change goes through
 * setState, which also recomputes the active flag.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import website.sung.mangossh.session.SessionForegroundService
import java.io.File
import kotlin.coroutines.coroutineContext

class TsnetManager(
    context: Context,
    private val proxyConfig: ProxyConfig,
) {
    private val prefs = PreferenceStore(context)
    private val secureStore = PreferenceStore(context.applicationContext)
    /**
     * SupervisorJob keeps a failing child, such as one init launch, from cancelling its siblings
     * like the snapshot loop. The empty handler absorbs exceptions left uncaught by coroutines
     * started with launch.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    /**
     * Invoked in startWithAuthKey before the hostname is stored or the runtime is started.
     */
    private val foregroundLauncher: (Context) -> Unit = SessionForegroundService.Companion::start
    private val context = context.applicationContext
    private val lock = Mutex()
    /**
     * Files in noBackupFilesDir are excluded from Android auto backup. This directory is handed to
     * every RuntimeSession.start call.
     */
    private val stateDir = File(this.context.noBackupFilesDir, "embedded-tsnet-runtime")
    private var runtime: RuntimeSession? = null
    /**
     * Token passed to RuntimeSession.start. onEngineState compares its source against this token
     * by reference, so reports from a replaced or cleared runtime are ignored. It is set and
     * cleared together with runtime.
     */
    private var identity: Any? = null
    private var needsLogin = false
    /**
     * Set by markStarting and cleared only when a runtime is discarded, detached, stopped, logged
     * out or shut down. Together with runtime == null, it stops a second start from being queued.
     */
    private var pendingStart = false
    private val activeSessions = mutableMapOf<Long, SessionPool>()
    private var nextId = 0L
    /**
     * One deferred per connect call still waiting for the runtime. Completing a deferred is the
     * signal for that caller to give up.
     */
    private val waiters = mutableMapOf<Any, CompletableDeferred<Unit>>()
    private var enrolling = false
    private var logoutInProgress = false
    var stopRequested = false
    /**
     * Bumped by markStarting, cancelSessions and shutdown. enqueueStart and discardSession act
     * only if the value still equals the one they captured.
     */
    private var generation = 0L
    private var enrolled = false
    private var hasStoredIdentity = false
    /**
     * Set by onResume and cleared by flushPending. It gates snapshot polling and isIdle.
     */
    private var keepAlive = false

    private val readyFlow = MutableStateFlow(false)
    private val stateFlow = MutableStateFlow(UpdateState(RuntimeState.UNENROLLED, 0, false, false, false))
    val state: StateFlow<UpdateState> = stateFlow.asStateFlow()
    private val controlUrlFlow = MutableStateFlow("")
    val controlUrl: StateFlow<String> = controlUrlFlow.asStateFlow()
    /**
     * No replay and a one-slot buffer with DROP_OLDEST, so tryEmit never suspends or fails. A slow
     * collector sees only the newest warning, and warnings emitted with no collector are lost.
     */
    private val healthWarningFlow = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val healthWarnings: SharedFlow<String> = healthWarningFlow.asSharedFlow()
    private val activeFlow = MutableStateFlow(false)
    @JvmField
    val active: StateFlow<Boolean> = activeFlow.asStateFlow()
    private val snapshotFlow = MutableStateFlow<ExportState?>(null)
    val snapshot: StateFlow<ExportState?> = snapshotFlow.asStateFlow()

    /**
     * The three launches run concurrently on IO, so their order is not fixed. The third one
     * publishes the idle state only if no start has claimed the runtime in the meantime.
     */
    init {
        scope.launch {
            runSnapshotLoop()
        }
        scope.launch {
            controlUrlFlow.value = prefs.identity
        }
        scope.launch {
            val stored = prefs.hasIdentity()
            lock.withLock {
                enrolled = stored
                hasStoredIdentity = stored
                if (runtime == null && !pendingStart) {
                    setState(if (enrolled) RuntimeState.READY_IDLE else RuntimeState.UNENROLLED)
                }
            }
        }
    }

    /**
     * Registers a waiter, starts the runtime if none is running or pending, and waits for the
     * state to leave STARTING. It then builds a SessionPool around the runtime's SOCKS address and
     * secret. It throws CancellationError during logout or stop, if the runtime did not become
     * ACTIVE, or if cancelSessions completed this waiter.
     */
    suspend fun connect(): SessionPool {
        val key = Any()
        val waiter = CompletableDeferred<Unit>()
        val startGeneration = lock.withLock {
            if (logoutInProgress || stopRequested) throw CancellationError()
            waiters[key] = waiter
            // When a runtime exists or a start is already pending, this caller joins it instead of
            // starting another.
            if (runtime == null && !pendingStart) markStarting() else null
        }
        try {
            if (startGeneration != null) {
                enqueueStart(startGeneration, null)
            }
            // Wait until the runtime has left the starting phase or this waiter was cancelled.
            val status = coroutineScope {
                // waiter.isCompleted is re-evaluated only when stateFlow emits. The stopped and
                // failed paths call setState right after cancelSessions, which wakes this wait.
                stateFlow.first { it.state != RuntimeState.STARTING || waiter.isCompleted }
            }
            if (status.state != RuntimeState.ACTIVE) throw CancellationError()
            lock.withLock {
                // Checked again under the lock, because cancelSessions may complete the waiter
                // between the wait above and acquiring the lock.
                if (waiter.isCompleted) throw CancellationError()
                val current = runtime ?: throw CancellationError()
                val node = current.runtime
                if (stateFlow.value.state != RuntimeState.ACTIVE) throw CancellationError()
                val config = SocksProxyConfig(node.backend.socksAddress(), node.backend.socksSecret(), SocksSocketFactory())
                val sessionId = ++nextId
                // Never null here, because enqueueStart assigns identity in the same locked block
                // that assigns runtime.
                val owner = requireNotNull(identity)
                val session = SessionPool(this, current, sessionId, owner, config)
                waiters.remove(key)
                activeSessions[sessionId] = session
                // Republished so the new session count and the active flag reach collectors.
                setState(RuntimeState.ACTIVE)
                return session
            }
        } catch (e: Exception) {
            // NonCancellable lets the entry be removed even when the caller was cancelled. A
            // leftover waiter would keep isIdle false and active true.
            withContext(NonCancellable) {
                lock.withLock {
                    waiters.remove(key)
                }
            }
            throw e
        }
    }

    /**
     * Makes sure a runtime exists, starting one from the stored identity if needed. It then waits
     * up to 30 seconds for the state to leave STARTING and detaches the runtime, returning it for
     * the caller to release. A timeout makes checkNotNull throw IllegalStateException.
     */
    suspend fun logout(): RuntimeSession {
        val hasIdentity = withContext(Dispatchers.IO) { secureStore.hasIdentity() }
        val startGeneration = lock.withLock {
            if (runtime == null) {
                if (!pendingStart) {
                    check(hasIdentity) { "Embedded tsnet has no identity to log out" }
                    markStarting()
                } else {
                    null
                }
            } else {
                // Moves the state out of STARTING, which the needs_login branch of onEngineState
                // can leave in place, so the wait below can finish.
                if (needsLogin) {
                    setState(RuntimeState.WAITING_FOR_LOGIN)
                }
                null
            }
        }
        if (startGeneration != null) {
            // Launched on scope rather than awaited, so the only time limit is the 30-second wait
            // below.
            scope.launch { enqueueStart(startGeneration, null) }
        }
        checkNotNull(
            withTimeoutOrNull(30000L) {
                stateFlow.first { it.state != RuntimeState.STARTING }
            }
        )
        return lock.withLock {
            val current = checkNotNull(runtime)
            // Only these state ordinals allow the logout to proceed.
            when (stateFlow.value.state.ordinal) {
                2, 3, 5 -> Unit
                else -> throw IllegalStateException("Embedded tsnet did not start for logout")
            }
            // Clearing identity makes later callbacks from this runtime fail the reference check
            // in onEngineState. The caller now owns the returned session.
            identity = null
            runtime = null
            pendingStart = false
            current
        }
    }

    /**
     * Requires a hostname that normalizeHostname accepts, a non-empty key, and no stored identity.
     * authKey is passed to wipe in finally on every path, including failures.
     */
    suspend fun enrollWithAuthKey(authKey: CharArray, name: String) {
        try {
            val hostname = requireNotNull(normalizeHostname(name))
            require(authKey.isNotEmpty() && !withContext(Dispatchers.IO) { secureStore.hasIdentity() })
            startWithAuthKey(authKey, hostname)
        } finally {
            authKey.wipe()
        }
    }

    /**
     * Refuses a reset while an identity is stored. The URL is rewritten only when no identity
     * exists and it differs from the stored value, and controlUrl is always republished from
     * storage afterwards.
     */
    fun setControlUrl(url: String, reset: Boolean) {
        val hasIdentity = prefs.hasIdentity()
        check(!(reset && hasIdentity))
        if (!hasIdentity && prefs.identity != url) {
            prefs.clear()
            synchronized(prefs) {
                val entries = LinkedHashMap(prefs.readEntries())
                try {
                    // The old value's bytes are zeroed before the entry is dropped. An empty url
                    // leaves the key absent rather than storing an empty array.
                    entries.remove("__mangossh_control_url_v1")?.fill(0)
                    if (url.length > 0) {
                        entries["__mangossh_control_url_v1"] = url.encodeToByteArray()
                    }
                    prefs.writeEntries(entries)
                } finally {
                    // Runs even if writeEntries throws, so every copied value is passed to wipe.
                    for (value in entries.values) {
                        value.wipe()
                    }
                }
            }
        }
        controlUrlFlow.value = prefs.identity
    }

    /**
     * True only while keepAlive is set and nothing is enrolling, connected or waiting.
     */
    fun isIdle(): Boolean =
        keepAlive && !enrolling && activeSessions.size == 0 && waiters.size == 0

    /**
     * Does not take the lock; every caller shown holds it. It returns the runtime for the caller
     * to pass to shutdownRuntime, or null when anything still uses it. It also returns null if no
     * runtime exists but the conditions hold.
     */
    fun detachRuntime(): RuntimeHandle? {
        if (activeSessions.size == 0 && waiters.size == 0 && !enrolling && !keepAlive && !logoutInProgress) {
            val detached = runtime
            runtime = null
            identity = null
            pendingStart = false
            setState(if (enrolled) RuntimeState.READY_IDLE else RuntimeState.UNENROLLED)
            return detached
        }
        return null
    }

    /**
     * NonCancellable lets the reset finish even when called from a cancellation path in
     * startWithAuthKey. If a newer start or a cancelSessions call has bumped generation, the newer
     * state is left alone.
     */
    suspend fun discardSession(expectedGeneration: Long) {
        withContext(NonCancellable) {
            lock.withLock {
                if (generation == expectedGeneration) {
                    pendingStart = false
                    enrolling = false
                    setState(if (enrolled) RuntimeState.READY_IDLE else RuntimeState.UNENROLLED)
                }
            }
        }
    }

    suspend fun onEngineState(source: Any, stateCode: String, healthWarning: String) {
        lock.withLock {
            if (source !== identity) return
            needsLogin = stateCode == "needs_login"
            // Warnings are published only while the runtime is in use and no logout is running.
            if (healthWarning.length > 0 && !isIdle() && !logoutInProgress) {
                healthWarningFlow.tryEmit(healthWarning)
            }
            when (stateCode) {
                "stopped" -> {
                    val current = runtime
                    cancelSessions(identity)
                    runtime = null
                    identity = null
                    pendingStart = false
                    enrolling = false
                    if (current != null) {
                        shutdownRuntime(current)
                    }
                    setState(if (enrolled) RuntimeState.READY_IDLE else RuntimeState.UNENROLLED)
                }
                "needs_login" -> {
                    val stored = prefs.hasIdentity()
                    // With a stored identity, no warning and no logout, needs_login is treated as
                    // a runtime still starting up. Otherwise the node is marked unenrolled and
                    // waiting for login.
                    if (stored && healthWarning.length == 0 && !logoutInProgress) {
                        setState(RuntimeState.STARTING)
                    } else {
                        enrolled = false
                        hasStoredIdentity = stored
                        setState(RuntimeState.WAITING_FOR_LOGIN)
                    }
                }
                "starting" -> setState(RuntimeState.STARTING)
                "running" -> {
                    prefs.markEnrollmentComplete()
                    enrolled = true
                    hasStoredIdentity = true
                    enrolling = false
                    setState(RuntimeState.ACTIVE)
                    // Returns a handle only when nothing holds the runtime, as detachRuntime's
                    // conditions describe.
                    val handle = detachRuntime()
                    if (handle != null) {
                        shutdownRuntime(handle)
                    }
                    Log.i("MangoSSH", "tsnet.running")
                }
                "needs_approval" -> setState(RuntimeState.WAITING_FOR_APPROVAL)
                else -> {
                    val current = runtime
                    cancelSessions(identity)
                    runtime = null
                    identity = null
                    pendingStart = false
                    enrolling = false
                    if (current != null) {
                        shutdownRuntime(current)
                    }
                    setState(RuntimeState.FAILED)
                    recordDiagnostic(DiagnosticEvent.TSNET_FAILED, null)
                }
            }
        }
    }

    suspend fun onResume() {
        val startGeneration = lock.withLock {
            keepAlive = true
            // A start is queued only when no logout or stop is pending, no runtime exists or is
            // starting, and an identity is stored.
            if (!logoutInProgress && !stopRequested && runtime == null && !pendingStart && prefs.hasIdentity()) {
                markStarting()
            } else {
                null
            }
        }
        if (startGeneration != null) {
            scope.launch { enqueueStart(startGeneration, null) }
        }
    }

    /**
     * Does not take the lock; callers hold it. Bumping generation makes any in-flight enqueueStart
     * release its session instead of installing it. Every waiter is completed, but only sessions
     * whose key is the same object as matching are removed and ended.
     */
    fun cancelSessions(matching: Any?) {
        generation += 1
        for (waiter in waiters.values) {
            waiter.complete(Unit)
        }
        waiters.clear()
        val cancelled = activeSessions.values.filter { it.key === matching }
        for (session in cancelled) {
            activeSessions.remove(session.id)
            session.lifecycle.complete(Unit)
        }
    }

    suspend fun wipeAndLogout() {
        val wasStopped = lock.withLock {
            if (activeSessions.size > 0 || waiters.size > 0) {
                throw AlreadyRunningException()
            }
            // Refuses to run during another logout or while an enrollment start is pending.
            check(!(logoutInProgress || pendingStart && enrolling))
            logoutInProgress = true
            snapshotFlow.value = null
            // Republishes the current state so collectors see logoutInProgress set.
            setState(stateFlow.value.state)
            stopRequested
        }
        var loggedOut = false
        try {
            // After a stop request no runtime is started, and only the stored identity is cleared.
            val handle: RuntimeHandle? = if (wasStopped) null else logout()
            try {
                coroutineContext.ensureActive()
            } catch (e: CancellationException) {
                // logout() has cleared the runtime field, so the handle is released here.
                if (handle != null) shutdownRuntime(handle)
                throw e
            }
            withContext(NonCancellable + Dispatchers.IO) {
                if (handle != null) {
                    shutdownRuntime(handle)
                }
                secureStore.clear()
                loggedOut = true
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // If the coroutine was cancelled, this throws CancellationException instead. Otherwise
            // the original exception goes only to the diagnostic.
            coroutineContext.ensureActive()
            recordDiagnostic(DiagnosticEvent.TSNET_LOGOUT_FAILED, e)
            throw IllegalStateException()
        } finally {
            // Always clears logoutInProgress. The enrolled flags are cleared only after
            // secureStore.clear succeeded.
            withContext(NonCancellable + Dispatchers.IO) {
                lock.withLock {
                    logoutInProgress = false
                    if (loggedOut) {
                        enrolled = false
                        hasStoredIdentity = false
                    }
                    setState(if (enrolled) RuntimeState.READY_IDLE else RuntimeState.UNENROLLED)
                }
            }
        }
        coroutineContext.ensureActive()
        Log.i("MangoSSH", "tsnet.logout.succeeded")
    }

    /**
     * Never returns. While the state is ACTIVE and keepAlive is set, it fetches a snapshot about
     * every 5 seconds. Without a runtime, with keepAlive off, or during logout, it sleeps 5
     * seconds and checks again.
     */
    suspend fun runSnapshotLoop(): Nothing {
        while (true) {
            state.first { it.state == RuntimeState.ACTIVE }
            val current = lock.withLock {
                if (keepAlive && !logoutInProgress) runtime else null
            }
            if (current == null) {
                delay(5000L)
                continue
            }
            try {
                val result = withContext(Dispatchers.IO) { current.snapshot() }
                lock.withLock {
                    // The result is dropped if the runtime was replaced or keepAlive changed
                    // during the IO call.
                    if (keepAlive && !logoutInProgress && runtime === current) {
                        snapshotFlow.value = result
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                recordDiagnostic(DiagnosticEvent.TSNET_SNAPSHOT_FAILED, e)
            }
            delay(5000L)
        }
    }

    /**
     * Does nothing for an unknown id or a different owner object, so closing a session twice is
     * harmless. The runtime is released only if closing this session left it unused.
     */
    suspend fun closeSession(id: Long, owner: Any?) {
        lock.withLock {
            val session = activeSessions[id] ?: return
            if (session.key !== owner) return
            activeSessions.remove(id)
            setState(
                if (runtime != null) {
                    stateFlow.value.state
                } else if (enrolled) {
                    RuntimeState.READY_IDLE
                } else {
                    RuntimeState.UNENROLLED
                }
            )
            val handle = detachRuntime() ?: return
            shutdownRuntime(handle)
        }
    }

    suspend fun flushPending() {
        lock.withLock {
            // Runs only once per onResume: it clears keepAlive, clears the snapshot, and releases
            // the runtime if nothing else holds it.
            if (!keepAlive) return
            keepAlive = false
            snapshotFlow.value = null
            if (runtime == null && !pendingStart) {
                setState(stateFlow.value.state)
                return
            }
            val handle = detachRuntime()
            if (handle == null) {
                setState(stateFlow.value.state)
                return
            }
            shutdownRuntime(handle)
        }
    }

    /**
     * Caller must hold the lock. The returned number is what enqueueStart and discardSession
     * compare against generation.
     */
    fun markStarting(): Long {
        val next = ++generation
        pendingStart = true
        setState(RuntimeState.STARTING)
        return next
    }

    suspend fun startWithAuthKey(authKey: CharArray, hostname: String) {
        val startGeneration = lock.withLock {
            if (activeSessions.size > 0 || waiters.size > 0) {
                throw AlreadyRunningException()
            }
            // Enrollment is refused during logout, after a stop request, or while another
            // enrollment start is pending.
            check(!(logoutInProgress || stopRequested || pendingStart && enrolling))
            enrolling = true
            val current = runtime
            runtime = null
            identity = null
            // Any existing runtime is released before the new one is started with the auth key.
            if (current != null) {
                shutdownRuntime(current)
            }
            markStarting()
        }
        try {
            foregroundLauncher(context)
        } catch (e: RuntimeException) {
            discardSession(startGeneration)
            recordDiagnostic(DiagnosticEvent.TSNET_FAILED, e)
            throw e
        }
        try {
            withContext(Dispatchers.IO) {
                secureStore.setHostname(hostname)
            }
        } catch (e: CancellationException) {
            discardSession(startGeneration)
            throw e
        } catch (e: Exception) {
            discardSession(startGeneration)
            recordDiagnostic(DiagnosticEvent.TSNET_FAILED, e)
            throw e
        }
        // Runs in the caller's coroutine, so enrollment suspends until RuntimeSession.start
        // returns or throws.
        enqueueStart(startGeneration, authKey)
    }

    /**
     * Bumping generation makes any start still in progress release its session instead of
     * installing it. The runtime is released outside the lock.
     */
    suspend fun shutdown() {
        val current = lock.withLock {
            generation += 1
            pendingStart = false
            identity = null
            val handle = runtime
            runtime = null
            handle
        }
        if (current != null) {
            shutdownRuntime(current)
        }
    }

    /**
     * NonCancellable makes every started session end up either installed or released. For example,
     * if connect captured generation 4 and shutdown bumped it to 5 before start returned, 5 != 4
     * and the session is released.
     */
    suspend fun enqueueStart(expectedGeneration: Long, authKey: CharArray?) {
        withContext(Dispatchers.IO + NonCancellable) {
            val token = Any()
            val session = try {
                RuntimeSession.start(this@TsnetManager.context, stateDir, prefs.identity, authKey, token, this@TsnetManager)
            } catch (e: Exception) {
                // A node that failed to start leaves no start pending, so the next one can run.
                discardSession(expectedGeneration)
                throw e
            }
            lock.withLock {
                if (generation == expectedGeneration && runtime == null) {
                    runtime = session
                    identity = token
                } else {
                    shutdownRuntime(session)
                }
            }
        }
    }

    /**
     * Caller must hold the lock, because the counts come from the session and waiter maps.
     */
    fun setState(state: RuntimeState) {
        val status = UpdateState(
            state,
            activeSessions.size,
            !hasStoredIdentity,
            logoutInProgress,
            stopRequested,
        )
        stateFlow.value = status
        // Because && binds tighter than ||, active is true whenever sessions or waiters exist. It
        // is also true in a starting or waiting state while the runtime is not idle and no logout
        // is running.
        activeFlow.value = (state == RuntimeState.STARTING ||
            state == RuntimeState.WAITING_FOR_LOGIN ||
            state == RuntimeState.WAITING_FOR_APPROVAL) && !isIdle() && !logoutInProgress ||
            activeSessions.size > 0 ||
            waiters.size > 0
    }

    internal companion object {
        /**
         * NonCancellable on IO lets release finish even when the calling coroutine has been
         * cancelled.
         */
        suspend fun shutdownRuntime(handle: RuntimeHandle) {
            withContext(NonCancellable + Dispatchers.IO) {
                handle.release()
            }
        }
    }
}
