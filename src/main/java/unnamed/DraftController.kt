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

class DraftController(
    val scope: CoroutineScope,
    val source: DraftStore,
    val config: VaultActionRef,
    val network: NetworkClient,
    val store: RemoteBrowserCallback,
    val logger: SettingsItemLambda,
    val policy: MenuActionTask
) {

    var timestamp: Long = 0L
    var pendingQuery: PendingQuery? = null
    var loadJob: Job? = null
    var searchJob: Job? = null
    var pageJob: Job? = null
    var retryJob: Job? = null
    var clearJob: Job? = null
    var isPaused: Boolean = false

    val stateFlow = MutableStateFlow<DraftRequest?>(null)
    val state: StateFlow<DraftRequest?> = stateFlow.asStateFlow()

    val operationLock = Mutex()

    fun onQueryChanged(query: String) {
        val currentQuery = pendingQuery
        // A query matching the pending one drops that pending load, even if the current state
        // belongs to another id.
        if (currentQuery?.id == query) {
            cancelPendingJobs()
        }
        state.value?.let { currentState ->
            if (currentState.id != query) return

            if (!isPaused) {
                pageJob?.cancel()
                searchJob?.cancel()
            }

            retryJob?.cancel()
            // The loading flag survives only while persist is running, since the jobs that would
            // clear it were not cancelled.
            stateFlow.value = currentState.copy(
                loading = currentState.loading && isPaused,
                statusMessage = null,
                retrying = false
            )
            retryIfFailed()
        }
    }

    fun resetLoad() {
        cancelPendingJobs()
        if (!isPaused && searchJob?.isActive == true) {
            searchJob?.cancel()
            stateFlow.value = state.value?.copy(
                loading = false
            )
        }
    }

    fun applyRefresh(force: Boolean, draftsOnly: Boolean) {
        val currentScreen = state.value ?: return

        val shouldResetCache = currentScreen.syncState
        // Nothing is refreshed while a load is in flight; launchLoad sets loading before
        // launching.
        if (currentScreen.loading) return

        if (currentScreen.text != currentScreen.saved.text) {
            // With unsaved text, a drafts-only refresh of a STORED draft discards the state
            // instead of loading.
            if (draftsOnly && shouldResetCache == DraftSource.STORED) {
                cancelJobs()
                return
            }

            if (force) {
                launchLoad(currentScreen, command = SettingRowHelper(23.toByte()))
            }
        } else {
            // Without unsaved text, a state with no source or with an error is discarded.
            if (shouldResetCache == DraftSource.NONE || currentScreen.error != null) {
                cancelJobs()
                return
            }

            if (force) {
                launchLoad(currentScreen, command = SettingRowHelper(24.toByte()))
            }
        }
    }

    fun startWriting(request: DraftRequest) {
        // Stale requests are dropped: both key and version must match the current state.
        if (!isSameRequest(request)) return
        if (request.error != null) return

        // Marked WRITING before the task starts; UNDISPATCHED runs it on the caller's thread up to
        // its first suspension.
        stateFlow.value = state.value?.copy(syncState = DraftSource.WRITING)
        val textChanged = request.text != request.saved.text
        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = WriteDraftTask(request, this, textChanged, null)
        )
    }

    fun cancelJobs() {
        clearJob?.cancel()
        retryJob?.cancel()
        // A null state makes later calls that read state.value do nothing until a new state is
        // set.
        stateFlow.value = null
    }

    fun clearState() {
        retryJob?.cancel()
        stateFlow.value = state.value?.copy(statusMessage = null)
    }

    fun retryIfFailed() {
        clearJob?.cancel()
        state.value?.let { currentState ->
            if (isPaused) return
            when (currentState.syncState) {
                DraftSource.PENDING, DraftSource.FAILED -> startWriting(currentState)
                else -> {}
            }
        }
    }

    // Marks the controller as busy while the request is run under the lock.
    suspend fun persist(request: DraftRequest): Boolean {
        // Stays true until the finally block runs, even on failure or cancellation; meanwhile
        // onQueryChanged leaves pageJob and searchJob running, and resetLoad and retryIfFailed
        // skip their work.
        isPaused = true
        try {
            return runLocked(DraftRequestFunction(request, 1.toByte())).isSuccess
        } finally {
            isPaused = false
        }
    }

    suspend fun runLocked(block: (Any?) -> Any?): Result<Any?> {
        // The mutex lets only one block run at a time, and the block runs on the IO dispatcher
        // while the lock is held.
        return operationLock.withLock {
            withContext(Dispatchers.IO, InvokeBlockTask(block, this@DraftController, null, 8.toByte()))
        }
    }

    fun cancelPendingJobs() {
        pendingQuery = null
        loadJob?.cancel()
        loadJob = null
    }

    fun launchLoad(request: DraftRequest, command: (Any?) -> Any?) {
        clearJob?.cancel()
        stateFlow.value = request.copy(loading = true)
        pageJob = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = ControllerTask(this, request, command, null, 29.toByte())
        )
    }

    fun isSameRequest(request: DraftRequest): Boolean {
        val currentRequest = state.value
        // A null state never matches.
        return currentRequest != null && currentRequest.key() == request.key() && currentRequest.version == request.version
    }
}
