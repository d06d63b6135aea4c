package unnamed

import android.app.Application
import android.content.ContentResolver
import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class VaultSyncManager(
    application: Application,
    private val sessionSource: SessionSource,
    private val scope: CoroutineScope,
    private val unlockedCheck: ValueSource,
    private val keyVersionSource: ValueSource,
    private val eventSink: EventSink,
    private val auxiliarySource: ValueSource
) {
    private var syncJob: Job? = null

    /**
     * Read without the lock by isCurrent from coroutines.
     */
    @Volatile
    private var version: Long = 0L
    private val crypto = CryptoEngine()
    private val clock: () -> Long = DefaultClock
    private val resolver: ContentResolver = application.applicationContext.contentResolver

    private val storage: Lazy<VaultStorage> = lazy { VaultStorage(application) }
    private val state = MutableStateFlow(VaultEntriesState())
    val stateFlow = state.asStateFlow()
    private var stopping = false
    private var activeSync: BcryptPbkdf? = null
    private var revisionJob: Job? = null
    private var pendingSession: StateHolder? = null
    private var keyState: KeyState? = null
    private var secretState: BcryptPbkdf? = null

    fun isCurrent(request: SyncRequest): Boolean {
        return unlockedCheck.invoke() as Boolean && version == request.version &&
            (keyVersionSource.invoke() as Number).toLong() == request.keyVersion &&
            clock.invoke() < request.expiresAt
    }

    @Synchronized
    fun restartRevisionCheck(request: SyncRequest) {
        // Requests from before the last invalidate do not restart the check.
        if (version != request.version) return
        revisionJob?.cancel(null)
        revisionJob = scope.launch {
            if (!isCurrent(request)) {
                throw VaultException(ErrorCode.LOCKED)
            }
        }
    }

    @Synchronized
    fun startSync(options: SyncOptions, onCompleted: () -> Unit, attempt: (SyncOptions, SyncRequest) -> Unit) {
        if (stopping) return
        if (activeSync != null) return
        val sync = syncJob
        if (sync != null && !sync.isCompleted) return
        if (!(unlockedCheck.invoke() as Boolean)) return
        val manager = BcryptPbkdf()
        activeSync = manager
        state.value = state.value.copy(isSyncing = true)
        val requestVersion = version
        val requestKeyVersion = (keyVersionSource.invoke() as Number).toLong()
        // The window is 300000 ms (five minutes), the same as the timeout delay below. For
        // example, starting at t=1000 gives expiresAt=301000.
        val expiresAt = clock.invoke() + 300000L
        val sessions = sessionSource.sessionRecords.value

        // Ends the sync attempt if it is still running once its time window has passed.
        manager.job = scope.launch {
            delay(300000L)
            // If the attempt already finished, the identity check in finishSync makes this a
            // no-op.
            finishSync(this@VaultSyncManager, manager, onCompleted, ErrorCode.LOCKED)
        }
        // The body starts at once on the calling thread, still holding this monitor, and runs up
        // to its first suspension.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            var error: ErrorCode? = null
            try {
                val request = SyncRequest(sessions, requestVersion, requestKeyVersion, expiresAt)
                restartRevisionCheck(request)
                attempt.invoke(options, request)
            } catch (ex: VaultException) {
                error = ex.code
            } finally {
                finishSync(
                    this@VaultSyncManager,
                    manager,
                    onCompleted,
                    error
                )
            }
        }
    }

    @Synchronized
    fun invalidate() {
        // Bumping the version makes every earlier SyncRequest fail isCurrent and every captured
        // generation stale.
        version++
        val sync = activeSync
        activeSync = null
        sync?.job?.cancel(null)
        (sync?.payload as Function0<Any?>?)?.invoke()
        // Read after the increment, so the completion handler below clears secrets only if no
        // later invalidate has happened.
        val generation = version
        syncJob?.cancel(null)
        val job = syncJob
        if (job != null && !job.isCompleted) {
            // While true, startSync and startUnlock return early until the old job has finished.
            stopping = true
            // Secrets are cleared once the running job has actually stopped.
            syncJob?.invokeOnCompletion {
                synchronized(this@VaultSyncManager) {
                    if (version == generation) {
                        clearSecrets()
                        stopping = false
                    }
                }
            }
        } else {
            clearSecrets()
            stopping = false
        }
        // Only the two preserved fields survive the reset.
        state.value = VaultEntriesState(
            preservedFlag = state.value.preservedFlag,
            preservedToggle = state.value.preservedToggle
        )
    }

    suspend fun ensureCurrent(request: SyncRequest) {
        coroutineContext.ensureActive()
        if (!isCurrent(request)) {
            throw VaultException(ErrorCode.LOCKED)
        }
        // loadSnapshot suspends. The lock check is repeated afterwards because the vault may lock
        // or be invalidated meanwhile.
        val (revision, snapshot) = sessionSource.loadSnapshot()
        if (revision != request.revision || snapshot.identity != request.snapshot.identity) {
            throw VaultException(ErrorCode.CHANGED)
        }
        if (!isCurrent(request)) {
            throw VaultException(ErrorCode.LOCKED)
        }
    }

    private fun clearSecrets() {
        val job = revisionJob
        job?.cancel(null)
        pendingSession = null
        clearKeyState()
        val ks = secretState
        (ks?.payload as ByteArray?)?.fill(0)
        secretState = null
    }

    private fun clearKeyState() {
        val current = keyState
        current?.content?.fill(0)
        keyState?.remote?.let { it.data.fill(0) }
        keyState = null
    }

    suspend fun applyRevision(request: RevisionRequest, syncRequest: SyncRequest?) {
        // prepareRevision must have run first. Its plan id must match the request.
        val pending = pendingSession ?: throw VaultException(ErrorCode.INVALID)
        if (request.planId != pending.plan.id) {
            throw VaultException(ErrorCode.CHANGED)
        }
        val replace = request.includeIdentity && pending.source.snapshot.identity != null
        // Replacing the identity needs a sync request so that currency can be checked.
        if (replace && syncRequest == null) {
            throw VaultException(ErrorCode.LOCKED)
        }
        val generation = version
        // Passed to commitRevision. It throws CHANGED once this manager is invalidated or the sync
        // request stops being current.
        val guard = {
            if (version != generation || (syncRequest != null && !isCurrent(syncRequest))) {
                throw VaultException(ErrorCode.CHANGED)
            }
        }
        val applied = sessionSource.commitRevision(
            guard,
            pending.plan.revision,
            pending.source.snapshot,
            request,
            storage()
        )
        val outcome: Any
        if (applied) {
            outcome = RevisionApplied
        } else {
            // On conflict the diff is rebuilt against the fresh remote with a new plan id, so the
            // caller must confirm again with that id.
            prepareRevision(pending.source, pending.revisionName, pending.revisionContent)
            val current = requireNotNull(pendingSession)
            outcome = RevisionConflict(current.plan)
        }
        if (outcome is RevisionConflict) {
            updateState { it.copy(plan = outcome.plan) }
            return
        }
        if (outcome != RevisionApplied) {
            throw NoWhenBranchMatchedException()
        }
        // Cleared before the local write, so a failed write only sets a warning and the revision
        // stays applied.
        pendingSession = null
        updateState { it.copy(plan = null) }
        try {
            val name = pending.revisionName
            val content = pending.revisionContent
            if (name != null && content != null) {
                val store = storage()
                store.write(File(store.revisionsDir, name), content.encodeToByteArray(), "revisions")
            }
            storage().flush()
        } catch (e: Exception) {
            updateState { it.copy(hasWarning = true) }
        }
    }

    fun getIdentity(): SessionRecord {
        return sessionSource.sessionRecords.value.identity ?: throw VaultException(ErrorCode.INVALID)
    }

    @Synchronized
    fun startUnlock(options: SyncOptions, action: (VaultSyncManager) -> Unit) {
        if (stopping) return
        if (activeSync != null) return
        val sync = syncJob
        if (sync != null && !sync.isCompleted) return
        if (!(unlockedCheck.invoke() as Boolean)) return
        val generation = version
        state.value = state.value.copy(options = options, error = null, awaitingInput = false, isSyncing = false)
        syncJob = scope.launch(Dispatchers.IO) {
            // Skips the action if invalidate ran between launch and execution.
            if (version == generation) {
                action.invoke(this@VaultSyncManager)
            }
        }
    }

    fun storage(): VaultStorage = storage.value

    suspend fun prepareRevision(source: KeyRecord, revisionName: String?, revisionContent: String?) {
        val (revision, remote) = sessionSource.loadSnapshot()
        // A fresh random id per preparation makes applyRevision reject confirmations of an older
        // plan.
        val planId = UUID.randomUUID().toString()
        val changes = ArrayList<Any>()
        // The counters are shared by all six diffs, so the plan holds totals across categories.
        val addedCount = Ref.IntRef()
        val removedCount = Ref.IntRef()
        val changedCount = Ref.IntRef()
        val local = source.snapshot
        // Names come from the local snapshot only and are used for every category.
        val profileNames = local.profiles.associateBy({ it.id }, { it.name })
        VaultDiff.diffKeyed(changedCount, addedCount, removedCount, changes, profileNames, "profile", remote.profiles, local.profiles, { it.id }, { it.name })
        VaultDiff.diff(changedCount, addedCount, removedCount, changes, profileNames, "key", remote.keys, local.keys, { it.id })
        VaultDiff.diff(changedCount, addedCount, removedCount, changes, profileNames, "authentication", remote.authentications, local.authentications, { it.id })
        VaultDiff.diff(changedCount, addedCount, removedCount, changes, profileNames, "snippet", remote.snippets, local.snippets, { it.id })
        VaultDiff.diff(changedCount, addedCount, removedCount, changes, profileNames, "forward", remote.forwards, local.forwards, { it.id })
        VaultDiff.diffKeyed(changedCount, addedCount, removedCount, changes, profileNames, "trust", remote.trustedHosts, local.trustedHosts, VaultDiff::hostId, { it.host })
        val plan = SyncPlan(
            planId,
            revision,
            addedCount.element,
            removedCount.element,
            changedCount.element,
            changes,
            local.identity != null,
            source.metadata
        )
        pendingSession = StateHolder(source, plan, revisionName, revisionContent)
        updateState { it.copy(plan = plan) }
    }

    suspend fun syncRevisions(keyState: KeyState, request: SyncRequest) {
        var remote: RemoteBlob? = null
        try {
            verifyUnchanged(this, request, keyState)
            val identity = keyState.identity
            val previous = keyState.remote
            remote = crypto.download(identity, crypto.locate(identity))
            // Fails if the server copy differs in tag or bytes from the one recorded in the key
            // state, so the upload never overwrites a remote change made since then.
            if (remote?.tag != previous?.tag || !(remote?.data).contentEquals(previous?.data)) {
                throw VaultException(ErrorCode.CHANGED)
            }
            // Runs only after the equality check above, so the tag tested is the one the key state
            // was built from.
            if (remote != null && !CryptoEngine.isSafeTag(remote.tag)) {
                throw VaultException(ErrorCode.UNSAFE_SERVER)
            }
            verifyUnchanged(this, request, keyState)
            crypto.prepare(keyState.identity)
            if (remote != null) {
                verifyUnchanged(this, request, keyState)
                crypto.backup(keyState.identity, remote)
            }
            verifyUnchanged(this, request, keyState)
            try {
                val target = keyState.identity
                crypto.upload(target, crypto.locate(target), keyState.content, remote?.tag)
            } catch (e: Exception) {
                // Cancellation and vault errors pass through untouched. Only other failures lead
                // to the read-back check below.
                if (e is CancellationException || e is VaultException) {
                    throw e
                }
                verifyUnchanged(this, request, keyState)
                // The upload may have succeeded despite the error; accept it only if the server holds our content.
                val target = keyState.identity
                val uploaded = crypto.download(target, crypto.locate(target))
                try {
                    if (uploaded == null || !uploaded.data.contentEquals(keyState.content)) {
                        throw VaultException(ErrorCode.NETWORK)
                    }
                } finally {
                    // The downloaded copy is zeroed whether or not it matched.
                    uploaded?.data?.fill(0)
                }
            }
            updateState { it.copy(plan = null) }
            try {
                verifyUnchanged(this, request, keyState)
                val store = storage()
                val name = PemUtils.fileName(keyState.identity)
                val content = PemUtils.encode(keyState.content)
                store.write(File(store.revisionsDir, name), content.encodeToByteArray(), "revisions")
                verifyUnchanged(this, request, keyState)
                crypto.discardBackup(keyState.identity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                updateState { it.copy(hasWarning = true) }
            }
        } finally {
            remote?.data?.fill(0)
            clearKeyState()
            revisionJob?.cancel(null)
            updateState { it.copy(plan = null) }
        }
    }

    fun hasIdentity(): Boolean {
        val session = sessionSource.sessionRecords.value.identity ?: return false
        // True only when an identity exists and its revision file is stored.
        return storage().hasRevision(PemUtils.fileName(session))
    }

    /**
     * Cancellation and the lock are checked under the monitor, so a cancelled or locked caller
     * never publishes state.
     */
    private suspend fun updateState(transform: (VaultEntriesState) -> VaultEntriesState) {
        val context = coroutineContext
        synchronized(this) {
            context.ensureActive()
            if (!(unlockedCheck.invoke() as Boolean)) {
                throw VaultException(ErrorCode.LOCKED)
            }
            state.value = transform(state.value)
        }
    }

    suspend fun <T> unlock(
        password: String?,
        accountKey: String,
        remember: Boolean,
        request: SyncRequest?,
        action: (CharArray) -> T
    ): T {
        val chars: CharArray
        if (password != null) {
            chars = password.toCharArray()
        } else {
            val store = storage()
            val result = store.read(File(store.passwordsDir, accountKey), "passwords")
            var decoded: CharArray? = null
            if (result != null) {
                try {
                    // The decoded buffer's backing array and the raw bytes are both zeroed once
                    // copied.
                    val charBuffer = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(result))
                    decoded = CharArray(charBuffer.remaining())
                    charBuffer.get(decoded)
                    if (charBuffer.hasArray()) {
                        charBuffer.array().fill('\u0000')
                    }
                } finally {
                    result.fill(0)
                }
            }
            // No stored password counts as an authentication failure.
            chars = decoded ?: throw VaultException(ErrorCode.AUTHENTICATION)
        }
        try {
            // An empty password is rejected before the action runs.
            if (chars.isEmpty()) throw VaultException(ErrorCode.AUTHENTICATION)
            val attempted = action.invoke(chars)
            try {
                if (request != null) {
                    ensureCurrent(request)
                }
                coroutineContext.ensureActive()
                if (!(unlockedCheck.invoke() as Boolean)) {
                    throw VaultException(ErrorCode.LOCKED)
                }
                // Only a typed password is stored, and only after the request and lock checks
                // pass.
                if (remember && password != null) {
                    storage().savePassword(accountKey, chars)
                }
            } catch (e: Exception) {
                // A byte-array result is wiped if the post-checks fail, so it never outlives a
                // rejected unlock.
                if (attempted is ByteArray) {
                    attempted.fill(0)
                }
                throw e
            }
            return attempted
        } finally {
            // The password chars are wiped on every path. The returned value is not.
            clearChars(chars)
        }
    }

    companion object {

        @JvmStatic
        fun finishSync(manager: VaultSyncManager, eh: BcryptPbkdf, onCompleted: () -> Unit, error: ErrorCode?) {
            synchronized(manager) {
                // A stale timeout, a second finish, or a sync already dropped by invalidate does
                // nothing, and onCompleted is not called.
                if (manager.activeSync !== eh) return
                manager.activeSync = null
                val job = eh.job
                job?.cancel(null)
                onCompleted.invoke()
                manager.state.value = manager.state.value.copy(
                    error = error ?: manager.state.value.error,
                    isSyncing = false
                )
            }
        }

        @JvmStatic
        suspend fun verifyUnchanged(manager: VaultSyncManager, request: SyncRequest, keyState: KeyState) {
            manager.ensureCurrent(request)
            if (!manager.isCurrent(keyState.request)) {
                throw VaultException(ErrorCode.LOCKED)
            }
            // The key state must come from the same revision and identity as the request.
            if (keyState.request.revision != request.revision || !keyState.identity.equals(request.snapshot.identity)) {
                throw VaultException(ErrorCode.CHANGED)
            }
        }
    }

}
