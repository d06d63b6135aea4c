/*
 * Runs the vault's backup, restore, import and WebDAV sync operations and publishes their progress
 * as a StateFlow of VaultEntriesState. Work enters by one of two paths. startSync runs a guarded
 * attempt against a SyncRequest that captures the version, key version, session revision and a
 * five-minute deadline, with a timeout job beside it. beginRefresh runs a local stage on the IO
 * dispatcher with no request. Both refuse to start while a job runs, while stopping, or while
 * locked. invalidate bumps the shared version counter so older requests and completion handlers go
 * stale, then zeroes keyState, secretState and the pending import through clearSecrets.
 */
package unnamed

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import unnamed.ErrorCode2 as ErrorCode

class VaultSyncManager(
    application: Application,
    internal val sessionSource: SessionSource,
    private val scope: CoroutineScope,
    @JvmField val unlockedCheck: () -> Any?,
    private val keyVersionSource: () -> Any?,
    private val eventSink: (Any?) -> Unit,
    private val auxiliarySource: () -> Any?
) {
    /**
     * The one job started by startSync or beginRefresh; neither starts another while it is still
     * running.
     */
    private var syncJob: Job? = null

    /**
     * Generation counter, incremented only by invalidate; requests and completion handlers keep
     * the value they started with and do nothing once it differs.
     */
    @Volatile
    @JvmField
    var version: Long = 0L
    internal val crypto = CryptoEngine()
    private val clock: () -> Long = DefaultClock
    internal val resolver: ContentResolver = application.applicationContext.contentResolver

    /**
     * Created on the first storage() call.
     */
    private val storage: Lazy<VaultStorage> = lazy { VaultStorage(application) }
    private val state = MutableStateFlow(VaultEntriesState())
    @JvmField
    val uiState = state.asStateFlow()
    /**
     * Set by invalidate while a cancelled job is still running; it blocks new starts until that
     * job completes and its secrets are cleared.
     */
    @JvmField
    var stopping = false
    /**
     * Token of the running startSync; its job is the timeout job. finishSync acts only for the
     * matching token, so the attempt and the timeout cannot both finish the same sync.
     */
    private var activeSync: BcryptPbkdf? = null
    private var revisionJob: Job? = null
    /**
     * The import preview waiting for commit; set by prepareRevision and consumed by applyRevision.
     */
    private var pendingSession: PendingImport? = null
    /**
     * An upload waiting for confirmUpload; its content and remote bytes are zeroed when cleared.
     */
    internal var keyState: KeyState? = null
    /**
     * Holds the sealed export bytes in payload until writeExport; they are zeroed on replacement
     * or clear.
     */
    internal var secretState: BcryptPbkdf? = null

    /**
     * All four conditions must hold: unlocked, no invalidate since the request, the same key
     * version, and the deadline not yet reached. With expiresAt at 1,300,000, a clock reading of
     * 1,299,999 passes and 1,300,000 fails.
     */
    fun isCurrent(request: SyncRequest): Boolean {
        return unlockedCheck.invoke() as Boolean && version == request.version &&
            (keyVersionSource.invoke() as Number).toLong() == request.keyVersion &&
            clock.invoke() < request.expiresAt
    }

    @Synchronized
    fun restartRevisionCheck(request: SyncRequest) {
        // A request that is already stale by version starts no check.
        if (version != request.version) return
        // Only one check job exists at a time; a newer request replaces the older one.
        revisionJob?.cancel(null)
        revisionJob = scope.launch {
            if (!isCurrent(request)) {
                throw VaultException(ErrorCode.LOCKED)
            }
        }
    }

    @Synchronized
    fun startSync(options: SyncOptions, onCompleted: () -> Unit, attempt: suspend (SyncRequest) -> Unit) {
        // Every refusal returns silently, so the caller gets no error and the state stays
        // unchanged.
        if (stopping) return
        if (activeSync != null) return
        val sync = syncJob
        if (sync != null && !sync.isCompleted) return
        if (!(unlockedCheck.invoke() as Boolean)) return
        val manager = BcryptPbkdf()
        activeSync = manager
        state.value = state.value.copy(stage = options, error = null, completed = false, isSyncing = true)
        // The request inputs are read while this object's monitor is held, so they match the state
        // at the moment the sync starts.
        val requestVersion = version
        val requestKeyVersion = (keyVersionSource.invoke() as Number).toLong()
        // 300000 ms is five minutes, the same delay the timeout job waits, so the deadline and the
        // timeout fall together.
        val expiresAt = clock.invoke() + 300000L
        // The revision is read first: a write in between pairs it with a newer snapshot, which the
        // revision check in ensureCurrent then rejects.
        val sessions = sessionSource.revision to sessionSource.snapshot.value

        // Ends the sync attempt if it is still running once its time window has passed.
        manager.job = scope.launch {
            // If the attempt has already finished, activeSync no longer holds this token, so the
            // cancel is skipped and finishSync returns at once.
            delay(300000L)
            synchronized(this@VaultSyncManager) { if (activeSync === manager) syncJob?.cancel(null) }
            // Otherwise the sync ends with LOCKED, because its request has expired.
            finishSync(this@VaultSyncManager, manager, onCompleted, ErrorCode.LOCKED)
        }
        // UNDISPATCHED runs the body at once on the caller's thread, which still holds the
        // monitor, so the reentrant restartRevisionCheck call completes before startSync returns.
        // The body first suspends at withContext.
        syncJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            var error: ErrorCode? = null
            try {
                val request = SyncRequest(sessions, requestVersion, requestKeyVersion, expiresAt)
                restartRevisionCheck(request)
                // The attempt derives keys and does network and file work, so it leaves the calling
                // thread.
                withContext(Dispatchers.IO) { attempt.invoke(request) }
            } catch (ex: VaultException) {
                // A VaultException keeps its own code, and other failures map to STORAGE.
                error = ex.code
            } catch (ex: Exception) {
                // Cancellation is rethrown so the job ends as cancelled; error stays null, and
                // finishSync then keeps the previous error in the state.
                if (ex is CancellationException) throw ex
                error = ErrorCode.STORAGE
            } finally {
                // Runs on success, failure and cancellation alike; finishSync's token check makes
                // it a no-op after the timeout has already finished this sync.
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
        // Bumping the version makes every outstanding request fail isCurrent and every completion
        // handler from an older generation skip its work.
        version++
        val sync = activeSync
        activeSync = null
        sync?.job?.cancel(null)
        (sync?.payload as Function0<Any?>?)?.invoke()
        val generation = version
        syncJob?.cancel(null)
        val job = syncJob
        // While the job is still running, clearing waits for it to complete. If a later invalidate
        // bumps the version first, this handler does nothing and the later call takes over.
        if (job != null && !job.isCompleted) {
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
        // The state is reset, keeping only the two preserved fields.
        state.value = VaultEntriesState(
            preservedFlag = state.value.preservedFlag,
            preservedToggle = state.value.preservedToggle
        )
    }

    suspend fun ensureCurrent(request: SyncRequest) {
        // loadSnapshot suspends, so currency is checked both before and after it; a lock during
        // the load still ends with LOCKED.
        coroutineContext.ensureActive()
        if (!isCurrent(request)) {
            throw VaultException(ErrorCode.LOCKED)
        }
        val (revision, snapshot) = sessionSource.loadSnapshot()
        // A newer revision or a different identity means the sessions changed since the request
        // was made.
        if (revision != request.revision || snapshot.identity != request.snapshot.identity) {
            throw VaultException(ErrorCode.CHANGED)
        }
        if (!isCurrent(request)) {
            throw VaultException(ErrorCode.LOCKED)
        }
    }

    fun clearSecrets() {
        // Cancels the revision check, drops the pending import, and zeroes the key and export
        // bytes before dropping them.
        val job = revisionJob
        job?.cancel(null)
        pendingSession = null
        clearKeyState()
        val ks = secretState
        (ks?.payload as ByteArray?)?.fill(0)
        secretState = null
    }

    internal fun clearKeyState() {
        // Zeroes the upload content and the remote copy's bytes before forgetting the pending
        // upload.
        val current = keyState
        current?.content?.fill(0)
        keyState?.remote?.let { it.data.fill(0) }
        keyState = null
    }

    suspend fun applyRevision(request: ImportDecision, syncRequest: SyncRequest?) {
        val pending = pendingSession ?: throw VaultException(ErrorCode.INVALID)
        // A decision made on an older preview carries a different random planId and is rejected.
        if (request.planId != pending.plan.operationId) {
            throw VaultException(ErrorCode.CHANGED)
        }
        val replace = request.includeIdentity && pending.source.snapshot.identity != null
        // Replacing the identity from the backup needs a sync request, so the change is checked
        // against the lock and the deadline.
        if (replace && syncRequest == null) {
            throw VaultException(ErrorCode.LOCKED)
        }
        val generation = version
        // The writer calls this guard. It throws CHANGED after an invalidate or once the request
        // goes stale, and otherwise returns whether the vault is unlocked.
        val guard = {
            if (version != generation || (syncRequest != null && !isCurrent(syncRequest))) {
                throw VaultException(ErrorCode.CHANGED)
            }
            unlockedCheck.invoke() as Boolean
        }
        val applied = VersionedPatchWriter(
            sessionSource,
            guard,
            pending.plan.revision,
            pending.source.snapshot,
            request,
            storage()
        ).write()
        val outcome: Any
        if (applied) {
            outcome = RevisionApplied
        } else {
            // A false result means the vault changed since the preview. A fresh preview is built
            // from the same source and shown instead, and pendingSession stays set for another
            // commit.
            prepareRevision(pending.source, pending.revisionName, pending.revisionContent)
            val current = requireNotNull(pendingSession)
            outcome = RevisionConflict(current.plan)
        }
        if (outcome is RevisionConflict) {
            updateState { it.copy(importPreview = outcome.plan) }
            return
        }
        if (outcome != RevisionApplied) {
            throw NoWhenBranchMatchedException()
        }
        // The vault is already written, so failures in the revision file write or the flush only
        // raise hasWarning.
        pendingSession = null
        updateState { it.copy(importPreview = null, completed = true) }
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

    val identity: KeyringState
        get() = sessionSource.snapshot.value.identity ?: throw VaultException(ErrorCode.INVALID)

    @Synchronized
    fun beginRefresh(options: SyncOptions, action: suspend (VaultSyncManager) -> Unit) {
        if (stopping) return
        if (activeSync != null) return
        val sync = syncJob
        if (sync != null && !sync.isCompleted) return
        if (!(unlockedCheck.invoke() as Boolean)) return
        val generation = version
        state.value = state.value.copy(stage = options, error = null, completed = false, awaitingInput = false, isSyncing = false)
        // Written by the job and read by the completion handler once the job has ended.
        var error: ErrorCode? = null
        syncJob = scope.launch(Dispatchers.IO) {
            // An invalidate between launch and start skips the action entirely.
            if (version == generation) {
                try {
                    action.invoke(this@VaultSyncManager)
                } catch (ex: VaultException) {
                    error = ex.code
                } catch (ex: Exception) {
                    if (ex is CancellationException) throw ex
                    error = ErrorCode.STORAGE
                }
            }
        }
        // The stage ends once the job has completed, so a caller that sees it end can start the
        // next step. A lock or invalidate meanwhile has reset the state already.
        syncJob?.invokeOnCompletion {
            // Inside this lambda, this is the manager, the same monitor that invalidate and
            // updateState use.
            synchronized(this) {
                if (version == generation) {
                    state.value = state.value.copy(stage = null, error = error ?: state.value.error)
                }
            }
        }
    }

    @JvmName("getStorage")
    fun storage(): VaultStorage = storage.value

    suspend fun prepareRevision(source: KeyRecord, revisionName: String?, revisionContent: String?) {
        // The preview compares a freshly loaded snapshot with the source. It counts into three
        // shared counters over all six categories, so the totals cover every category together.
        val (revision, remote) = sessionSource.loadSnapshot()
        val planId = UUID.randomUUID().toString()
        val changes = ArrayList<Any>()
        val addedCount = Ref.IntRef()
        val removedCount = Ref.IntRef()
        val unchangedCount = Ref.IntRef()
        val local = source.snapshot
        // Local profile names, by id, passed to every diff.
        val profileNames = local.profileList.associateBy({ it.id }, { it.name })
        // Profiles and trusted hosts are diffed by key with a display name or host. Keys,
        // authentications, snippets and forwards are diffed by id alone.
        VaultDiff.diffKeyed(unchangedCount, addedCount, removedCount, changes, profileNames, "profile", remote.profileList, local.profileList, { it.id }, { it.name })
        VaultDiff.diff(unchangedCount, addedCount, removedCount, changes, profileNames, "key", remote.keyList, local.keyList, { it.id })
        VaultDiff.diff(unchangedCount, addedCount, removedCount, changes, profileNames, "authentication", remote.authenticationList, local.authenticationList, { it.id })
        VaultDiff.diff(unchangedCount, addedCount, removedCount, changes, profileNames, "snippet", remote.snippetList, local.snippetList, { it.id })
        VaultDiff.diff(unchangedCount, addedCount, removedCount, changes, profileNames, "forward", remote.forwards, local.forwards, { it.id })
        VaultDiff.diffKeyed(unchangedCount, addedCount, removedCount, changes, profileNames, "trust", remote.trustedHosts, local.trustedHosts, VaultDiff::hostId, { it.host })
        val plan = ImportPreview(
            planId,
            revision,
            addedCount.element,
            unchangedCount.element,
            removedCount.element,
            changes,
            local.identity != null,
            source.metadata
        )
        // Keeps the source and the optional revision record so applyRevision can write that
        // record, or rebuild the preview after a conflict.
        pendingSession = PendingImport(source, plan, revisionName, revisionContent)
        updateState { it.copy(importPreview = plan) }
    }

    /**
     * Every network or file step is preceded by verifyUnchanged, so a lock, a deadline or a
     * session change stops the upload before its next write.
     */
    suspend fun syncRevisions(keyState: KeyState, request: SyncRequest) {
        var remote: RemoteBlob? = null
        try {
            verifyUnchanged(this, request, keyState)
            val identity = keyState.identity
            val previous = keyState.remote
            remote = crypto.download(identity, crypto.locate(identity))
            // The server copy must still match the one captured when the upload was prepared, by
            // tag and bytes. contentEquals treats two null arrays as equal, so an absent copy
            // matches an absent previous copy.
            if (remote?.tag != previous?.tag || !(remote?.data).contentEquals(previous?.data)) {
                throw VaultException(ErrorCode.CHANGED)
            }
            if (remote != null && !CryptoEngine.isSafeTag(remote.tag)) {
                throw VaultException(ErrorCode.UNSAFE_SERVER)
            }
            verifyUnchanged(this, request, keyState)
            crypto.prepare(keyState.identity)
            if (remote != null) {
                verifyUnchanged(this, request, keyState)
                // The current server copy is backed up before it is overwritten.
                crypto.backup(keyState.identity, remote)
            }
            verifyUnchanged(this, request, keyState)
            try {
                val target = keyState.identity
                // The upload passes the tag of the server copy just checked.
                crypto.upload(target, crypto.locate(target), keyState.content, remote?.tag)
            } catch (e: Exception) {
                // Cancellation and vault errors pass through unchanged; only other failures lead
                // to the read-back below.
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
                    // The read-back bytes are zeroed whether or not they matched.
                    uploaded?.data?.fill(0)
                }
            }
            // The upload counts as done from here. Recording its digest under the identity's
            // record name and discarding the backup are best effort and only warn on failure.
            updateState { it.copy(activeVaultId = null, completed = true) }
            try {
                verifyUnchanged(this, request, keyState)
                val store = storage()
                val name = CryptoEngine.recordName(keyState.identity)
                val content = CryptoEngine.encode(CryptoEngine.digest(keyState.content))
                store.write(File(store.revisionsDir, name), content.encodeToByteArray(), "revisions")
                verifyUnchanged(this, request, keyState)
                crypto.discardBackup(keyState.identity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                updateState { it.copy(hasWarning = true) }
            }
        } finally {
            // Runs on every exit: zeroes the downloaded bytes, drops the pending upload, stops the
            // revision check and clears the upload id.
            remote?.data?.fill(0)
            clearKeyState()
            revisionJob?.cancel(null)
            updateState { it.copy(activeVaultId = null) }
        }
    }

    fun hasIdentity(): Boolean {
        // True only when an identity exists and a revision record is stored under its record name,
        // such as the one syncRevisions writes.
        val session = sessionSource.snapshot.value.identity ?: return false
        return storage().hasRevision(CryptoEngine.recordName(session))
    }

    internal suspend fun updateState(transform: (VaultEntriesState) -> VaultEntriesState) {
        val context = coroutineContext
        // The cancellation and unlock checks run under the same monitor as invalidate, so a stale
        // job cannot overwrite the state after it has been reset.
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
        // A typed password wins. Otherwise the passphrase saved under accountKey is read and
        // decoded from UTF-8.
        if (password != null) {
            chars = password.toCharArray()
        } else {
            val store = storage()
            val result = store.read(File(store.passwordsDir, accountKey), "passwords")
            var decoded: CharArray? = null
            if (result != null) {
                try {
                    val charBuffer = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(result))
                    decoded = CharArray(charBuffer.remaining())
                    charBuffer.get(decoded)
                    if (charBuffer.hasArray()) {
                        // The decode buffer's backing array and the raw file bytes are both zeroed
                        // once copied.
                        charBuffer.array().fill('\u0000')
                    }
                } finally {
                    result.fill(0)
                }
            }
            // No passphrase typed and none saved.
            chars = decoded ?: throw VaultException(ErrorCode.NO_PASSPHRASE)
        }
        try {
            // An empty passphrase, whether typed or saved, ends with NO_PASSPHRASE before action
            // runs.
            if (chars.isEmpty()) throw VaultException(ErrorCode.NO_PASSPHRASE)
            val attempted = action.invoke(chars)
            try {
                // After action, the request, cancellation and lock are checked again, so a
                // passphrase is saved only for work that is still valid.
                if (request != null) {
                    ensureCurrent(request)
                }
                coroutineContext.ensureActive()
                if (!(unlockedCheck.invoke() as Boolean)) {
                    throw VaultException(ErrorCode.LOCKED)
                }
                // Only a typed passphrase is saved; one read from storage is never written back.
                if (remember && password != null) {
                    storage().savePassword(accountKey, chars)
                    refreshPasswords()
                }
            } catch (e: Exception) {
                // A ByteArray result is zeroed before the error propagates, so no key or sealed
                // data is returned after a failed check.
                if (attempted is ByteArray) {
                    attempted.fill(0)
                }
                throw e
            }
            return attempted
        } finally {
            // The passphrase characters are zeroed on every exit.
            chars.fill('\u0000')
        }
    }

    /**
     * Encrypts the vault for a backup file, to be written by writeExport. The WebDAV target goes
     * along only with [includeWebDav]. A null passphrase uses the saved one.
     */
    fun prepareExport(passphrase: String?, includeWebDav: Boolean, remember: Boolean) {
        beginRefresh(SyncOptions.ENCRYPTING) {
            val snapshot = sessionSource.loadSnapshot().second
            // Without includeWebDav, the identity is removed before sealing.
            val content = if (includeWebDav) snapshot else snapshot.withoutIdentity()
            val data = unlock(passphrase, MANUAL, remember, null) { crypto.seal(content, it, clock.invoke()) }
            synchronized(this) {
                (secretState?.payload as ByteArray?)?.fill(0)
                secretState = BcryptPbkdf().also { it.payload = data }
            }
            // awaitingInput tells the UI to ask for a target file, which it passes to writeExport.
            updateState { it.copy(awaitingInput = true) }
        }
    }

    /** Writes the prepared export to the document [uri]; null drops it. */
    fun writeExport(uri: Uri?) {
        if (uri == null) {
            cancel()
        } else {
            beginRefresh(SyncOptions.SAVING, LocalImportJob(this, uri, null))
        }
    }

    /** Reads and decrypts a backup file for the import preview. */
    fun importFile(uri: Uri, passphrase: String?, remember: Boolean) {
        beginRefresh(SyncOptions.READING) { importFromUri(it, uri, passphrase, remember) }
    }

    /**
     * Applies the import preview as [decision] says. Taking the backup's WebDAV target, or a
     * replacement that removes items, runs as a sync, so that it is checked against the vault
     * and the lock once more.
     */
    fun commit(decision: ImportDecision) {
        val preview = state.value.importPreview
        // Taking the identity, or a replacement that the preview marks as needing confirmation,
        // goes through startSync; any other decision runs as a local refresh.
        if (decision.includeIdentity || (decision.replaceExisting && preview != null && preview.requiresConfirmation)) {
            startSync(SyncOptions.SAVING, {}) { applyRevision(decision, it) }
        } else {
            beginRefresh(SyncOptions.SAVING) { it.applyRevision(decision, null) }
        }
    }

    /** Drops a pending import, export or upload confirmation. */
    @Synchronized
    fun cancel() {
        clearSecrets()
        state.value = state.value.copy(importPreview = null, activeVaultId = null, awaitingInput = false, error = null, completed = false)
    }

    /** Backs the vault up to the WebDAV target; over a changed server copy it waits for confirmUpload. */
    fun upload(passphrase: String?, remember: Boolean) {
        startSync(SyncOptions.UPLOADING, {}, RevisionFetcher(this, passphrase, remember))
    }

    /** Uploads over the changed server copy that upload reported under [id]. */
    fun confirmUpload(id: String) {
        // Only the upload currently shown in the state can be confirmed.
        if (state.value.activeVaultId != id) return
        startSync(SyncOptions.UPLOADING, {}) { request ->
            val pending = keyState
            // The pending upload must still carry the same id, otherwise it was cleared or
            // replaced.
            if (pending == null || pending.id != id) throw VaultException(ErrorCode.CHANGED)
            syncRevisions(pending, request)
        }
    }

    /** Downloads and decrypts the WebDAV backup for the import preview. */
    fun download(passphrase: String?, remember: Boolean) {
        beginRefresh(SyncOptions.READING, UriUploadContinuation(this, passphrase, remember, null))
    }

    fun listHistory(remote: Boolean) {
        beginRefresh(SyncOptions.READING, BackupCleanupJob(this, remote, null, 1))
    }

    fun restore(entry: BackupHistoryEntry, passphrase: String?) {
        beginRefresh(SyncOptions.READING, EntryUpdateLambda(entry, this, passphrase, null))
    }

    fun forget(remote: Boolean) {
        beginRefresh(SyncOptions.SAVING, BackupCleanupJob(this, remote, null, 0))
    }

    /** Shows which passphrases are saved and whether this device has synced with the target. */
    @Synchronized
    fun refreshPasswords() {
        // The state is rebuilt under the monitor from the saved-passphrase and sync information.
        state.value = ManualModeFunction(this, 0).invoke(state.value) as VaultEntriesState
    }

    fun saveWebDavConfig(url: String, username: String, password: String, fileName: String) {
        // Only the URL is trimmed; the other fields are stored as given.
        startSync(SyncOptions.SAVING, {}, VaultSyncJob(this, KeyringState(url.trim(), username, password, fileName), null, 1))
    }

    fun clearWebDavConfig() {
        startSync(SyncOptions.SAVING, {}, VaultSyncJob(this, null, null, 0))
    }

    companion object {
        /** The account under which the passphrase for backup files is saved. */
        const val MANUAL = "manual"

        @JvmStatic
        fun finishSync(manager: VaultSyncManager, eh: BcryptPbkdf, onCompleted: () -> Unit, error: ErrorCode?) {
            synchronized(manager) {
                if (manager.activeSync !== eh) return
                manager.activeSync = null
                val job = eh.job
                job?.cancel(null)
                onCompleted.invoke()
                manager.state.value = manager.state.value.copy(
                    stage = null,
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
            if (keyState.request.revision != request.revision || !keyState.identity.equals(request.snapshot.identity)) {
                throw VaultException(ErrorCode.CHANGED)
            }
        }
    }

}
