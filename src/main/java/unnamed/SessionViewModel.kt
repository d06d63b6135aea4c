package unnamed

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InterruptedIOException
import java.util.concurrent.ConcurrentHashMap
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.R

fun copyToClipboard(context: Context, content: String, sensitive: Boolean) {
    val clip = ClipData.newPlainText(if (sensitive) "SSH private key" else "SSH public key", content)
    if (sensitive) {
        // Marks the clip so the system hides its content in clipboard previews.
        clip.description.extras = PersistableBundle().apply {
            putBoolean("android.content.extra.IS_SENSITIVE", true)
        }
    }
    context.getSystemService(ClipboardManager::class.java).setPrimaryClip(clip)
}

class SessionViewModel(
    application: Application
) : AndroidViewModel(application) {
    private var sftpJob: Job? = null
    private var editorJob: Job? = null
    private var previewJob: Job? = null
    private var transferChannel: TransferChannel? = null

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    private val appContainer: AppContainer = (application as MangoSshApplication).memoryMonitor.value as AppContainer
    private val vaultStore = appContainer.vault
    private val hostKeys = appContainer.vault

    // Ids of vault items that are currently unlocked for editing.
    private val activeFlows = ConcurrentHashMap.newKeySet<String>()
    private val pendingFlows = ConcurrentHashMap.newKeySet<String>()
    private val transferMap = ConcurrentHashMap<String, TransferStatus>()

    private val streamRepository: StreamRepository = appContainer.streamRepository
    private val settings = appContainer.settings
    private val appearanceStore = appContainer.themeRepository
    private val keyboardStore = appContainer.shortcutRepository
    private val snippetStore = appContainer.vault
    private val identityStore = appContainer.vault
    private val tagStore = appContainer.tags

    private val vaultFiles = VaultFileController(
        application,
        vaultStore,
        viewModelScope,
        { id: String -> activeFlows.add(id) },
        { id: String ->
            activeFlows.remove(id)
            // Locking an item also drops its cached status.
            transferMap.remove(id)
        },
        { selectTab(Tab.HOSTS) },
        { action: () -> Unit -> requireAuth(onGranted = action) },
    )
    val vaultFileState = vaultFiles.state

    private val backupController =
        BackupController(application, appContainer.backups, appContainer.crypto, viewModelScope)
    private val groupStore = appContainer.sortPreferences

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    val groups = groupStore.c

    val hosts: StateFlow<List<SessionRecord>> =
        combine(vaultStore.contents, groups) { contents, order ->
            contents.hosts.sortedBy { host -> order.indexOf(host.id) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val filteredHosts: StateFlow<List<SessionRecord>> =
        combine(hosts, _searchQuery) { list, query ->
            if (query.isBlank()) list else list.filter { it.name?.contains(query, ignoreCase = true) == true }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val showGroups: StateFlow<Boolean> =
        combine(groups, _searchQuery) { order, query -> order.isNotEmpty() && query.isBlank() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    val vaultStatus = vaultStore.status

    val keys: StateFlow<List<VaultKey>> = vaultStore.contents.map { it.keys }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val hostNames: StateFlow<List<String?>> = vaultStore.contents.map { contents -> contents.hosts.map { it.name } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val protectedHosts: StateFlow<List<SessionRecord>> =
        vaultStore.contents.map { contents -> contents.hosts.filter { it.requiresAuth == true } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val lastHost: StateFlow<SessionRecord?> = vaultStore.contents.map { it.hosts.lastOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val keyIds: StateFlow<List<String>> = vaultStore.contents.map { contents -> contents.keys.map { it.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val connectionStates = streamRepository.connectionStates

    val sessionBadges: StateFlow<Map<String, Boolean>> =
        combine(
            streamRepository.sessions,
            streamRepository.unreadSessions,
            streamRepository.mutedSessions,
        ) { list, unread, muted ->
            list.associate { it.id to (it.id in unread && it.id !in muted) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    val sessions = streamRepository.sessions
    val activeForwards = streamRepository.activeForwards
    val terminalStates = streamRepository.terminalStates
    val transferList = streamRepository.transferList
    val hostKeyRequests = streamRepository.hostKeyRequests
    val passwordRequests = streamRepository.passwordRequests
    val bannerMessages = streamRepository.bannerMessages
    val reconnectStates = streamRepository.reconnectStates
    val sessionEvents = streamRepository.sessionEvents
    val terminalEvents = streamRepository.terminalEvents
    val fontSize = settings.fontSize
    val settingsEvents = settings.events
    val colorScheme = settings.colorScheme
    val keepScreenOn = settings.keepScreenOn

    private val _pendingImport = MutableStateFlow<SettingsEvent?>(null)
    val pendingImport: StateFlow<SettingsEvent?> = _pendingImport.asStateFlow()

    val appearance = appearanceStore.c
    val keyboardLayout = keyboardStore.c
    val snippets = snippetStore.c
    val identities = identityStore.c
    val tags = tagStore.c
    val backupState = backupController.state

    private val _messages = MutableStateFlow<UserMessage?>(null)
    val messages: StateFlow<UserMessage?> = _messages.asStateFlow()

    private val _hostStatuses = MutableStateFlow<Map<String, HostStatus>>(emptyMap())
    val hostStatuses: StateFlow<Map<String, HostStatus>> = _hostStatuses.asStateFlow()

    private val appLock = AppLock(
        BiometricAuthenticator(application),
        appContainer.lockState,
        viewModelScope,
        ::onAppLocked,
        { message: UserMessage -> _messages.value = message },
        defaultDispatcher,
    )
    val unlockPrompt = appLock.unlockPrompt
    val locked = appContainer.lockState.locked
    val biometricState = appLock.biometricState
    val lockTimeout = appLock.lockTimeout
    val lockEnabled = appLock.lockEnabled
    val authState = appLock.authState

    private val _selectedTab = MutableStateFlow(Tab.HOSTS)
    val selectedTab: StateFlow<Tab> = _selectedTab.asStateFlow()

    private val _pendingTarget = MutableStateFlow<SessionEvent?>(null)
    val pendingTarget: StateFlow<SessionEvent?> = _pendingTarget.asStateFlow()

    private val draftController = DraftController(
        viewModelScope,
        appContainer.draftCache,
        streamRepository::readEditableText,
        streamRepository::saveEditableText,
        { message: UserMessage -> _messages.value = message },
        { sessionId: String -> isFileSessionOpen(sessionId) },
        ::remoteEditorSaved,
    )
    val previewState = draftController.state

    private val _draftState = MutableStateFlow<RemoteBrowserState?>(null)
    private val browserCache = LinkedHashMap<String, DirectoryListing>()
    val draftState: StateFlow<RemoteBrowserState?> = _draftState.asStateFlow()

    private val _pendingTransfer = MutableStateFlow<TerminalEvent?>(null)
    val pendingTransfer: StateFlow<TerminalEvent?> = _pendingTransfer.asStateFlow()

    init {
        viewModelScope.launch {
            sessions.collect { list ->
                val current = _draftState.value ?: return@collect
                // The browser closes once its session is no longer in the session list.
                if (list.none { it.id == current.sessionId }) closeRemoteBrowser()
            }
        }
        viewModelScope.launch {
            locked.collect { isLocked ->
                if (isLocked) closeEditor()
            }
        }
        viewModelScope.launch {
            vaultStore.contents.collect { contents ->
                transferMap.keys.retainAll(contents.keys.map { it.id }.toSet())
            }
        }
        viewModelScope.launch {
            vaultStore.contents.collect { contents ->
                activeFlows.retainAll(contents.keys.map { it.id }.toSet())
            }
        }
        viewModelScope.launch {
            // Events are held as pending until a screen consumes them.
            sessionEvents.collect { event -> _pendingTarget.value = event }
        }
        viewModelScope.launch {
            terminalEvents.collect { event -> _pendingTransfer.value = event }
        }
        viewModelScope.launch {
            settingsEvents.collect { event -> _pendingImport.value = event }
        }
    }

    val updateState = appContainer.versionInfo
    val licenseState = appContainer.billing.purchased

    private val _exportingKey = MutableStateFlow(false)
    val exportingKey: StateFlow<Boolean> = _exportingKey.asStateFlow()

    private val _vaultBusy = MutableStateFlow(false)
    val vaultBusy: StateFlow<Boolean> = _vaultBusy.asStateFlow()

    private fun onAppLocked() {
        // Locking the app forgets every unlocked item and cached status, and closes the browser.
        activeFlows.clear()
        transferMap.clear()
        closeRemoteBrowser()
    }

    private fun remoteEditorSaved() {
        val current = _draftState.value ?: return
        // Re-lists the browser's current directory after the editor saves.
        openFileEditor(current.path)
    }

    override fun onCleared() {
        vaultFiles.close()
    }

    private fun isVaultUnlocked(itemId: String, timestamp: Long): Boolean =
        itemId in activeFlows && !appContainer.lockState.locked.value && timestamp == appContainer.lockState.generation

    fun requireVaultUnlocked(handle: FormHandle, item: VaultItem) {
        if (!handle.isActive()) return
        // Saving needs a non-blank name and an item that is currently unlocked. Anything else is
        // reported as invalid.
        if (!item.name.isBlank() && item.id in activeFlows) {
            val timestamp = appContainer.lockState.generation
            // A cached status is reused only if it was loaded for the same entry ref as the item
            // being saved.
            val cached = transferMap[item.id]?.takeIf { it.entry.ref == item.ref }
            _vaultBusy.value = true
            viewModelScope.launch {
                try {
                    val result = vaultStore.save(item, cached)
                    // Errors reach the form only if it is still active, the item is still
                    // unlocked, and the lock generation is unchanged.
                    if (canOpenVaultEntry(handle, item, timestamp)) {
                        validateVault(result)?.let { handle.showError(it) }
                    }
                } finally {
                    // This is cleared in finally so the busy flag cannot stick if the save throws.
                    _vaultBusy.value = false
                }
            }
            return
        }
        handle.showError(ErrorMessage(R.string.vault_invalid))
    }

    private fun canOpenVaultEntry(handle: FormHandle, item: VaultItem, timestamp: Long): Boolean =
        handle.isActive() && item.id in activeFlows && !appContainer.lockState.locked.value &&
            timestamp == appContainer.lockState.generation

    fun saveConnection(handle: FormHandle, draft: ConnectionDraft) {
        if (!handle.isActive()) return
        if (!draft.host.isBlank() && !draft.username.isBlank()) {
            val port = draft.port
            // The port must be in 1..65535. Mosh connections also need a valid mosh command.
            if (port in 1..65535 && (draft.protocol != ConnectionProtocol.MOSH || isValidMoshCommand(draft.moshCommand))) {
                viewModelScope.launch {
                    val message = validateVault(vaultStore.saveHost(draft))
                    if (message != null && handle.isActive()) handle.showError(message)
                }
                return
            }
        }
        handle.showError(ErrorMessage(R.string.vault_invalid))
    }

    private fun requireAuth(
        requirement: Boolean? = null,
        onCancel: (() -> Unit)? = null,
        onGranted: () -> Unit,
    ): Boolean = appLock.authorize(requirement, onCancel, onGranted)

    fun isAccessAllowed(protected: Boolean, requestedAt: Long): Boolean =
        !protected || !appContainer.lockState.locked.value && requestedAt == appContainer.lockState.generation

    fun revealTransfer(transfer: Transfer) {
        val sessionId = transfer.sessionId
        // Revealing needs an open session. When the browser is already on that session, it only
        // navigates to the directory.
        val session = sessions.value.firstOrNull { it.id == sessionId }
        if (session != null && session.state == SessionState.OPEN) {
            val current = _draftState.value
            if (current?.sessionId == sessionId) {
                openFileEditor(transfer.directory)
                return
            }
            closeRemoteBrowser()
            // The new browser owns the session only when it is a file-transfer session. Closing
            // the browser then also closes that session.
            val fileTransfer = session.kind == SessionKind.FILE_TRANSFER
            _draftState.value = RemoteBrowserState(
                sessionId = transfer.sessionId,
                title = session.title,
                path = transfer.directory,
                ownsSession = fileTransfer,
                hostId = if (fileTransfer) session.hostId else null,
            )
            sftpJob = viewModelScope.launch { listDirectory(transfer.sessionId, transfer.directory) }
            return
        }
        _messages.value = ErrorMessage(R.string.remote_file_transfer_session_closed)
    }

    fun openEditor(path: String) {
        val mimeType = mimeTypeFor(extensionOf(path))
        // Audio and video files go to startFileTransfer and never open in the editor.
        if (!mimeType.startsWith("video/") && !mimeType.startsWith("audio/")) {
            val current = _draftState.value ?: return
            // The draft is kept when reopening the same path.
            if (current.editor?.path != path) draftController.reset()
            _draftState.value = current.copy(editor = EditorTarget(path))
            // The previous open is cancelled so that an older load cannot finish after a newer
            // one.
            editorJob?.cancel()
            editorJob = viewModelScope.launch { draftController.open(current.sessionId, path) }
            return
        }
        startFileTransfer(path)
    }

    fun resolveAlias(sessionId: String, alias: SessionAlias): String? {
        val session = sessions.value.firstOrNull { it.id == sessionId }
        val hostId = session?.hostId
        val profile = vaultStore.contents.value.hosts.firstOrNull { it.id == hostId }
        // When authorization is not granted immediately, this returns null. The callback runs
        // resolveAlias again after it is granted.
        if (requireAuth(profile?.requiresAuth) { resolveAlias(sessionId, alias) }) {
            val runtime = streamRepository.runtimes[sessionId]
            if (runtime != null) {
                val record = runtime.record
                // Thrown only after authorization, so an invalid alias surfaces as an exception
                // rather than null.
                require(alias.isValid())
                return streamRepository.connect(record.copy(alias = alias))
            }
        }
        return null
    }

    fun pauseTransfer(transferId: String) {
        val transfers = streamRepository.transfers
        val task = transfers.tasks[transferId] ?: return
        val transfer = transfers.items.value.firstOrNull { it.id == transferId } ?: return
        // Only resumable transfers can pause, and not while committing.
        if (transfer.isRunning() && transfer.state != TransferState.COMMITTING && transfer.resumable) {
            // This is checked under the task's lock so that a task finishing concurrently is never
            // given a pause command.
            synchronized(task) {
                if (!task.finished) {
                    task.command = TransferCommand.PAUSE
                    task.channel?.close()
                    task.job?.cancel()
                }
            }
        }
    }

    fun isFileSessionOpen(sessionId: String): Boolean {
        val open = streamRepository.sessions.value.any { it.id == sessionId && it.state == SessionState.OPEN }
        if (!open) {
            // A closed session also posts a user message as a side effect of this check.
            _messages.value = ErrorMessage(R.string.remote_file_transfer_session_closed)
        }
        return open
    }

    fun openVaultItem(itemId: String) {
        // The busy flag blocks a second load while one is in flight. A refused auth re-enters
        // through the callback.
        if (!_vaultBusy.value && requireAuth { openVaultItem(itemId) }) {
            val timestamp = appContainer.lockState.generation
            _vaultBusy.value = true
            viewModelScope.launch {
                try {
                    val status = vaultStore.load(itemId)
                    if (isVaultUnlocked(itemId, timestamp)) transferMap[itemId] = status
                } finally {
                    _vaultBusy.value = false
                }
            }
        }
    }

    fun reorderVaultItems(ids: List<String>) {
        viewModelScope.launch {
            validateVault(vaultStore.reorder(ids))?.let { _messages.value = it }
        }
    }

    fun showGithubPageUnavailable() = emitError(R.string.github_page_unavailable)

    fun emitError(messageRes: Int, vararg args: Any) {
        _messages.value = ErrorMessage(messageRes, *args)
    }

    fun resumeTransfer(transferId: String) {
        val transfers = streamRepository.transfers
        val transfer = transfers.items.value.firstOrNull { it.id == transferId } ?: return
        if (transfer.state == TransferState.PAUSED && transfer.resumable) {
            // Resuming continues from the stored byte count and part index.
            transfers.start(transferId, transfer.transferredBytes, transfer.partIndex, true)
        }
    }

    fun retryTransfer(transferId: String) {
        val transfers = streamRepository.transfers
        val transfer = transfers.items.value.firstOrNull { it.id == transferId } ?: return
        val state = transfer.state
        // Retrying restarts from byte 0 and part 0. It needs a resumable transfer with a known
        // source.
        if ((state == TransferState.FAILED || state == TransferState.CANCELLED) && transfer.resumable && transfer.source != null) {
            transfers.start(transferId, 0L, 0, false)
        }
    }

    fun selectTab(tab: Tab) {
        _selectedTab.value = tab
        // Switching tabs discards any pending navigation target.
        _pendingTarget.value = null
    }

    fun startForward(rule: ForwardRule, sessionId: String) {
        val host = vaultStore.contents.value.hosts.firstOrNull { it.id == rule.hostId }
        if (host != null && requireAuth(host.requiresAuth) { startForward(rule, sessionId) }) {
            streamRepository.startForward(rule, sessionId)
        }
    }

    fun saveForward(host: SessionRecord, rule: ForwardRule) {
        if (requireAuth(host.requiresAuth) { saveForward(host, rule) }) {
            val result = runCatching {
                // The mismatch check is inside runCatching, so a rule for another host shows the
                // same message as a failed save or restart.
                require(host.id == rule.hostId)
                streamRepository.forwardStore().save(rule, null)
                streamRepository.restartForward(rule.id)
            }
            if (result.exceptionOrNull() != null) {
                _messages.value = ErrorMessage(R.string.session_ended_connection_failed)
            }
        }
    }

    fun startFileTransfer(path: String) {
        val current = _draftState.value ?: return
        closePreview()
        val sessionId = current.sessionId
        _draftState.update { it?.copy(previewRequest = PreviewRequest(path)) }
        previewJob = viewModelScope.launch {
            val result = runCatching { streamRepository.loadPreview(sessionId, path) }
            onFileDownloaded(sessionId, path, result)
        }
    }

    fun localListening(sessionId: String): LocalListener? =
        streamRepository.listenerRegistry.listeners[sessionId]

    fun onVaultItemChanged(item: VaultChange) {
        val itemId = item.id
        val repository = streamRepository
        // Changes that are no longer pending are ignored, so a callback that runs after the change
        // was resolved does nothing.
        if (repository.pendingChanges.value.none { it.id == itemId }) return
        val profile = vaultStore.contents.value.hosts.firstOrNull { it.id == item.hostId }
        if (profile == null) {
            // A change whose host profile is not in the vault is rejected without asking for auth.
            repository.resolveChange(itemId, false)
            return
        }
        // Cancelling authorization rejects the change.
        val onCancel = { repository.resolveChange(itemId, false) }
        val onGranted = { onVaultItemChanged(item) }
        if (appLock.authorize(profile.requiresAuth, onCancel, onGranted)) {
            repository.resolveChange(itemId, true)
        }
    }

    suspend fun awaitSessionOpen(sessionId: String): Boolean {
        val session = sessions
            .map { list -> list.firstOrNull { it.id == sessionId } }
            .first { it == null || it.state == SessionState.OPEN }
        return session?.state == SessionState.OPEN
    }

    fun closePreview() {
        // The channel is closed and the job cancelled before the pending request is cleared from
        // the state.
        transferChannel?.close()
        transferChannel = null
        previewJob?.cancel()
        previewJob = null
        _draftState.update { it?.copy(previewRequest = null) }
    }

    fun cancelDownload(downloadId: String) {
        val task = streamRepository.downloadManager.tasks[downloadId] ?: return
        synchronized(task.lock) {
            if (!task.finished) {
                task.cancelled = true
                task.channel?.close()
                task.job?.cancel()
            }
        }
    }

    fun cancelTransfer(transferId: String) {
        val transfers = streamRepository.transfers
        val task = transfers.tasks[transferId] ?: return
        val transfer = transfers.items.value.firstOrNull { it.id == transferId } ?: return
        val state = transfer.state
        // This reads as (running and not committing) or paused. A transfer that is committing
        // cannot be cancelled.
        if (transfer.isRunning() && state != TransferState.COMMITTING || state == TransferState.PAUSED) {
            synchronized(task) {
                // This return leaves the whole function, so a task that finished concurrently is
                // left untouched.
                if (task.finished) return
                task.command = TransferCommand.CANCEL
                task.channel?.close()
            }
            // This uses the state snapshot taken above. A paused transfer has its task released
            // and its state set directly here instead of cancelling a job.
            if (transfer.state == TransferState.PAUSED) {
                transfers.release(task)
                // A resumable transfer keeps its byte count and part index when marked cancelled,
                // which retryTransfer then resets to zero.
                if (transfer.resumable) {
                    transfers.updateState(
                        transferId,
                        TransferState.CANCELLED,
                        transfer.transferredBytes,
                        transfer.partIndex,
                        null,
                    )
                    return
                }
                transfers.items.update { list ->
                    list.map { if (it.id == transferId) it.copy(state = TransferState.CANCELLED) else it }
                }
                return
            }
            task.job?.cancel()
        }
    }

    fun clearFinishedTransfers() {
        val repository = streamRepository
        val transfers = repository.transfers
        val items = transfers.items
        // Tasks of finished transfers are released before the items are dropped from the list.
        val finished = items.value.filter { it.isFinished() }
        if (finished.isNotEmpty()) {
            for (transfer in finished) {
                val task = transfers.tasks.remove(transfer.id)
                if (task != null) transfers.release(task)
            }
            items.update { list -> list.filter { !it.isFinished() } }
        }
        // Downloads are pruned to the active ones even when there are no finished transfers.
        repository.downloadManager.downloads.update { list -> list.filter { it.isActive() } }
    }

    fun clearSelection() {
        _draftState.update { it?.copy(selection = emptySet()) }
    }

    fun closeRemoteBrowser() {
        val current = _draftState.value
        // Pending saves and jobs are stopped before the state is cleared, so no listing or editor
        // result lands on a closed browser.
        draftController.cancelSave()
        draftController.clear()
        sftpJob?.cancel()
        sftpJob = null
        editorJob?.cancel()
        editorJob = null
        closePreview()
        _draftState.value = null
        // Only a browser that owns its session closes it, and only if that runtime is a
        // file-transfer session.
        if (current != null && current.ownsSession) {
            val sessionId = current.sessionId
            val runtime = streamRepository.runtimes[sessionId]
            if (runtime != null && runtime.kind == SessionKind.FILE_TRANSFER) {
                // The flag is set before close is called.
                runtime.closedByBrowser = true
                streamRepository.close(sessionId)
            }
        }
    }

    fun openHostSession(profile: SessionRecord): String? {
        if (!requireAuth(profile.requiresAuth) { openHostSession(profile) }) return null
        // Marking the host as used runs in the background; connect does not wait for it.
        viewModelScope.launch { vaultStore.markUsed(profile.id) }
        return streamRepository.connect(profile)
    }

    fun disconnectSession(sessionId: String) {
        val reason = CloseReason.USER_REQUEST
        draftController.onSessionClosed(sessionId)
        val repository = streamRepository
        val runtime = repository.runtimes[sessionId]
        // Forwards and the session are torn down here only when requestClose returns false.
        // Forwards of a port-forward session are stopped before the session is closed.
        if (runtime != null && !repository.requestClose(sessionId, runtime, reason)) {
            if (runtime.kind == SessionKind.PORT_FORWARD) {
                val forwards = repository.forwardList.value.filter { it.sessionId == sessionId }
                for (forward in forwards) {
                    repository.stopForward(sessionId, forward.rule.id)
                }
            }
            repository.closeSession(sessionId, runtime, reason)
        }
    }

    fun closeEditor() {
        draftController.reset()
        editorJob?.cancel()
        editorJob = null
        _draftState.update { it?.copy(editor = null) }
    }

    fun requestPortForward(profileId: String, type: PortForwardType, spec: PortForwardSpec) {
        val private = type == PortForwardType.PRIVATE
        // Exporting a public key needs no authorization; a private key does. Only one export runs
        // at a time.
        if (!_exportingKey.value && (!private || requireAuth { requestPortForward(profileId, type, spec) })) {
            val key = vaultStore.contents.value.keys.firstOrNull { it.id == profileId }
            if (key != null) {
                // The generation is captured before the export. A private key reaches the
                // clipboard only if the app was not locked or relocked meanwhile.
                val coroutineTimestamp = appContainer.lockState.generation
                val application = getApplication<Application>()
                _exportingKey.value = true
                viewModelScope.launch {
                    try {
                        val text = vaultStore.export(key, private, spec)
                        if (isAccessAllowed(private, coroutineTimestamp)) {
                            copyToClipboard(application, text, private)
                        }
                    } finally {
                        _exportingKey.value = false
                    }
                }
            }
        }
    }

    fun onFileDownloaded(sessionId: String, path: String, result: Result<Preview>) {
        val failure = result.exceptionOrNull()
        // runCatching in startFileTransfer also catches cancellation, so it is rethrown here.
        // Otherwise a preview cancelled by closePreview would be handled as a failed download.
        if (failure is CancellationException) throw failure
        val current = _draftState.value
        // A result is applied only if the browser still shows the same session and is still
        // waiting for this path. A late result from an older request is dropped.
        if (current != null && current.sessionId == sessionId && current.previewRequest?.path == path) {
            _draftState.update { state ->
                state?.copy(previewRequest = null, preview = result.getOrNull() ?: state.preview)
            }
            val error = result.exceptionOrNull()
            // Interrupted reads are not reported to the user; every other failure is.
            if (error != null && error !is InterruptedIOException) {
                _messages.value = toUserMessage(describeFailure(error))
            }
        }
    }

    fun removeVaultItems(ids: List<String>) {
        if (!requireAuth { removeVaultItems(ids) }) return
        viewModelScope.launch {
            validateVault(vaultStore.remove(ids))?.let { _messages.value = it }
        }
    }

    suspend fun listDirectory(sessionId: String, path: String) {
        // Each listing clears the selection and any previous error before loading.
        _draftState.update { it?.copy(path = path, isLoading = true, error = null, selection = emptySet()) }
        val result = runCatching {
            withContext(Dispatchers.IO) { streamRepository.listDirectory(sessionId, path) }
        }
        result.onSuccess { listing ->
            _draftState.update { state ->
                if (state != null && state.sessionId == sessionId) {
                    state.copy(
                        path = listing.path,
                        entries = listing.entries,
                        truncated = listing.truncated,
                        isLoading = false,
                        error = null,
                    )
                } else {
                    state
                }
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Cancellation is rethrown so that a superseded listing is not shown as an error.
            if (error is CancellationException) throw error
            _draftState.update { state ->
                if (state != null && state.sessionId == sessionId) {
                    state.copy(isLoading = false, error = toUserMessage(describeFailure(error)))
                } else {
                    state
                }
            }
        }
    }

    fun validateVault(result: VaultResult): ErrorMessage? = when (result) {
        VaultResult.Success -> null
        is VaultResult.Referenced -> ErrorMessage(
            R.string.vault_referenced,
            result.ids
                .mapNotNull { id -> vaultStore.contents.value.hosts.firstOrNull { it.id == id }?.name }
                .joinToString(", "),
        )
        VaultResult.Invalid -> ErrorMessage(R.string.vault_invalid)
        VaultResult.NotReady -> ErrorMessage(R.string.vault_not_ready)
        VaultResult.WriteFailed -> ErrorMessage(R.string.vault_write_failed)
    }

    fun openFileEditor(path: String) {
        val current = _draftState.value ?: return
        // The draft is reset only when moving to a different path. The earlier listing is
        // cancelled so results arrive in request order.
        if (path != current.path) draftController.reset()
        sftpJob?.cancel()
        sftpJob = viewModelScope.launch { listDirectory(current.sessionId, path) }
    }

    suspend fun loadHome(sessionId: String) {
        val home = runCatching {
            withContext(Dispatchers.IO) { streamRepository.homeDirectory(sessionId) }
        }.getOrElse { "/" }
        _draftState.update { state ->
            if (state != null && state.sessionId == sessionId) state.copy(homePath = home) else state
        }
        listDirectory(sessionId, home)
    }

    fun openFileBrowser(host: SessionRecord) {
        val repository = streamRepository
        if (requireAuth(host.requiresAuth) { openFileBrowser(host) }) {
            val current = _draftState.value
            // An existing browser is reused only if it owns a session for this same host.
            // Otherwise it is closed and a new file-transfer session is opened.
            if (current == null || !current.ownsSession || current.hostId != host.id) {
                closeRemoteBrowser()
                val result = runCatching { repository.open(host, SessionKind.FILE_TRANSFER) }
                val error = result.exceptionOrNull()
                if (error == null) {
                    val sessionId = result.getOrThrow()
                    _draftState.value = RemoteBrowserState(
                        sessionId = sessionId,
                        title = host.name,
                        path = "/",
                        ownsSession = true,
                        hostId = host.id,
                    )
                    sftpJob = viewModelScope.launch { loadHome(sessionId) }
                    return
                }
                _messages.value = toUserMessage(describeFailure(error))
            }
        }
    }
}
