package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * The remote text editor (RemoteEditor): opens a file of a session with [read], saves it with
 * [write], and keeps the unsaved text as an encrypted draft in [source] while it differs from the
 * file. [canEdit] tells whether a session can still reach its files, [onMessage] shows the user a
 * message, and [onSaved] runs after a save.
 */
class DraftController(
    @JvmField val scope: CoroutineScope,
    @JvmField val source: DraftStore,
    @JvmField val read: suspend (sessionId: String, path: String) -> EditableRemoteText,
    @JvmField val write: suspend (sessionId: String, file: EditableRemoteText, text: String, newName: String?, force: Boolean) -> Unit,
    @JvmField val canEdit: (String) -> Boolean,
    @JvmField val onMessage: (Any?) -> Unit,
    @JvmField val onSaved: () -> Unit,
) {

    // The number of the last open request, and that request while its load runs.
    @JvmField var timestamp: Long = 0L
    @JvmField var pendingQuery: RemoteEditorIdentity? = null
    @JvmField var loadJob: Job? = null
    @JvmField var searchJob: Job? = null
    @JvmField var pageJob: Job? = null
    @JvmField var retryJob: Job? = null
    @JvmField var draftJob: Job? = null
    @JvmField var isPaused: Boolean = false

    @JvmField val stateFlow = MutableStateFlow<DraftRequest?>(null)
    @JvmField val state: StateFlow<DraftRequest?> = stateFlow.asStateFlow()

    val operationLock = Mutex()

    /** The session closed: a load for it stops, and an editor on it keeps its text as a draft. */
    fun onSessionClosed(query: String) {
        val currentQuery = pendingQuery
        // A query matching the pending one drops that pending load, even if the current state
        // belongs to another id.
        if (currentQuery?.sessionId == query) {
            cancelPendingJobs()
        }
        state.value?.let { currentState ->
            if (currentState.sessionId != query) return

            if (!isPaused) {
                pageJob?.cancel()
                searchJob?.cancel()
            }

            retryJob?.cancel()
            // The loading flag survives only while persist is running, since the jobs that would
            // clear it were not cancelled.
            stateFlow.value = currentState.copy(
                loading = currentState.loading && isPaused,
                pendingReview = null,
                saving = false,
            )
            retryIfFailed()
            // Marked after the draft write started, since a state with an error writes no draft.
            stateFlow.value = state.value?.copy(error = DraftError.DISCONNECTED)
        }
    }

    fun resetLoad() {
        cancelPendingJobs()
        if (!isPaused && searchJob?.isActive == true) {
            searchJob?.cancel()
            stateFlow.value = state.value?.copy(
                saving = false
            )
        }
    }

    fun applyRefresh(force: Boolean, draftsOnly: Boolean) {
        val currentScreen = state.value ?: return

        val shouldResetCache = currentScreen.status
        // Nothing is refreshed while a load is in flight; launchLoad sets loading before
        // launching.
        if (currentScreen.loading) return

        if (currentScreen.text != currentScreen.editable.text) {
            // With unsaved text, a drafts-only refresh of a STORED draft discards the state
            // instead of loading.
            if (draftsOnly && shouldResetCache == DraftSource.STORED) {
                cancelJobs()
                return
            }

            if (force) {
                launchLoad(currentScreen) { null }
            }
        } else {
            // Without unsaved text, a state with no source or with an error is discarded.
            if (shouldResetCache == DraftSource.NONE || currentScreen.error != null) {
                cancelJobs()
                return
            }

            if (force) {
                launchLoad(currentScreen) { null }
            }
        }
    }

    fun startWriting(request: DraftRequest) {
        // Stale requests are dropped: both key and version must match the current state.
        if (!isSameRequest(request)) return
        if (request.error != null) return

        // Marked WRITING before the task starts; UNDISPATCHED runs it on the caller's thread up to
        // its first suspension.
        stateFlow.value = state.value?.copy(status = DraftSource.WRITING)
        val textChanged = request.text != request.editable.text
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            RecordUpdater(request, this@DraftController, textChanged).run()
        }
    }

    fun cancelJobs() {
        draftJob?.cancel()
        retryJob?.cancel()
        // A null state makes later calls that read state.value do nothing until a new state is
        // set.
        stateFlow.value = null
    }

    fun clearState() {
        retryJob?.cancel()
        stateFlow.value = state.value?.copy(pendingReview = null)
    }

    fun retryIfFailed() {
        draftJob?.cancel()
        state.value?.let { currentState ->
            if (isPaused) return
            when (currentState.status) {
                DraftSource.PENDING, DraftSource.FAILED -> startWriting(currentState)
                else -> {}
            }
        }
    }

    /** Writes the unsaved text to its draft now instead of after the pause, as the app goes to the background. */
    fun flushDraft() = retryIfFailed()

    // Deletes the request's draft, marking the controller as busy while that runs under the lock.
    suspend fun persist(request: DraftRequest): Boolean {
        // Stays true until the finally block runs, even on failure or cancellation; meanwhile
        // onQueryChanged leaves pageJob and searchJob running, and resetLoad and retryIfFailed
        // skip their work.
        isPaused = true
        try {
            return runLocked(DraftWriter(false, request.draftId, request)).isSuccess
        } finally {
            isPaused = false
        }
    }

    suspend fun runLocked(block: (DraftStore) -> Any?): Result<Any?> {
        // The mutex lets only one block run at a time, and the block runs on the IO dispatcher
        // while the lock is held.
        return operationLock.withLock {
            withContext(Dispatchers.IO) {
                try {
                    Result.success(block(source))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AnalyticsReporter.logError(AnalyticsEvent.EDITOR_DRAFT_STORE_FAILED, e)
                    Result.failure(e)
                }
            }
        }
    }

    fun cancelPendingJobs() {
        pendingQuery = null
        loadJob?.cancel()
        loadJob = null
    }

    fun launchLoad(request: DraftRequest, command: (DraftRequest) -> DraftRequest?) {
        draftJob?.cancel()
        stateFlow.value = request.copy(loading = true)
        pageJob = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = ControllerTask(this, request, command)
        )
    }

    fun isSameRequest(request: DraftRequest): Boolean {
        val currentRequest = state.value
        // A null state never matches.
        return currentRequest != null && currentRequest.key() == request.key() && currentRequest.version == request.version
    }

    companion object {
        /** What discarding the offered draft leaves: the editor without it. */
        @JvmField
        val DROP_STORED_DRAFT: (DraftRequest) -> DraftRequest? = {
            it.copy(loading = false, storedDraft = null, status = DraftSource.NONE, lastSavedAt = null)
        }
    }
}
