package unnamed

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.PersistableBundle
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.R
import website.sung.mangossh.session.RemoteOperationRequest

fun copyToClipboard(context: Context, content: String, sensitive: Boolean) {
    val clip = ClipData.newPlainText(if (sensitive) "SSH private key" else "SSH public key", content)
    if (sensitive) {
        // Marks the clip so the system hides its content in clipboard previews.
        clip.description.extras = PersistableBundle().apply {
            putBoolean("android.content.extra.IS_SENSITIVE", true)
        }
    }
    context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(clip)
}

/**
 * The view model behind every screen. Its public members are what the screens bind. Many bodies
 * stand in the byte-dispatched reference classes (ActionDispatcher, ActionHandler, MenuActionTask,
 * DispatchAction3, RemoteCommandLambda, RemoteBrowserSuspendLambda): the member of that name runs
 * the same case. The state lives in the stores of the [AppContainer]; this class adds what only
 * the screens hold (the remote browser, the message shown, navigation requests).
 */
class SessionViewModel(
    application: Application
) : AndroidViewModel(application) {
    @JvmField val appContext: Context = application.applicationContext
    @JvmField val container: AppContainer = (application as MangoSshApplication).memoryMonitor.value as AppContainer
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // The preference stores: app theme, connection settings, host list order, terminal shortcuts.
    @JvmField val themeRepository: PreferenceRepository = container.themeRepository
    @JvmField val terminalRepository: PreferenceRepository = container.terminalRepository
    @JvmField val sortPreferences: PreferenceRepository = container.sortPreferences
    @JvmField val shortcutRepository: PreferenceRepository = container.shortcutRepository

    /** The app's theme mode (system, light or dark). */
    @JvmField val themeMode: StateFlow<ThemeMode> =
        themeRepository.state
            .map { (it as ThemeSettings).mode }
            .stateIn(viewModelScope, SharingStarted.Eagerly, (themeRepository.state.value as ThemeSettings).mode)

    // Terminal appearance (font, size, theme, colours) and terminal behaviour settings.
    @JvmField val settingsStore = TerminalSettingsStore(appContext, TerminalSettingsStore.APPEARANCE)
    @JvmField val preferenceStore = TerminalSettingsStore(appContext, TerminalSettingsStore.BEHAVIOUR)

    /** Hands a changed terminal appearance to the open terminals. */
    @JvmField val settingsSink = TerminalSettingsSink(settingsStore.state.value as TerminalAppearance)

    /** Set when the terminal font size changes, so the terminals measure their grid again. */
    @JvmField val layoutSignal = MutableStateFlow<Any?>(null)

    /** The stream (media file) the player shows, null when none. */
    @JvmField val selectedStream = MutableStateFlow<Any?>(null)

    @JvmField val stream: StreamRepository = container.streamRepository
    @JvmField val tsnetManager: TsnetManager = container.tsnetManager

    /** The message shown to the user (a ConnectionFailure or an ErrorState), null when none. */
    @JvmField val messages = MutableStateFlow<Any?>(null)

    /** Requests from outside (intents, notifications) to show one session or the session list. */
    @JvmField val navigationRequests = MutableStateFlow<Any?>(null)

    /** The About or Licences panel of the settings, null when none is open. */
    @JvmField val panelState = MutableStateFlow<Any?>(null)

    /** What the host list is filtered by. */
    @JvmField val searchQuery = MutableStateFlow("")

    /** The saved hosts in the user's order. */
    @JvmField val hosts: StateFlow<List<SessionRecord>> =
        container.vault.snapshot
            .map { snapshot -> (snapshot.profiles as List<SessionRecord>).sortedBy { it.position } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField val appLockController = AppLockController(
        AppLockPreferences(appContext),
        container.lockState,
        viewModelScope,
        { onAppLocked() },
        { message: Any? -> messages.value = message },
        Dispatchers.IO,
    )

    /** The action a PIN is asked for, and the actions a PIN was given for. */
    @JvmField val verificationRequest = MutableStateFlow<String?>(null)
    @JvmField val verifiedActions: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // The authentication editors: the keys prepared for them, and whether an export or a save runs.
    @JvmField val keyRepository = KeyRepository(container.vault, Dispatchers.IO) { container.lockState.timestamp }
    @JvmField val keyBusy = MutableStateFlow(false)
    @JvmField val authenticationBusy = MutableStateFlow(false)

    @JvmField val backupManager = VaultSyncManager(
        application,
        container.vault,
        viewModelScope,
        { !container.lockState.locked.value },
        { container.lockState.timestamp },
        { message: Any? -> messages.value = message },
        { container.lockState.locked.value },
    )

    /** The installed version for the About screen. This build has no update source. */
    @JvmField val updater = AppUpdater(container.versionInfo)

    // Embedded Tailscale: whether its devices are listed, and the job that keeps the list fresh.
    @JvmField val tsnetDeviceBrowsing = MutableStateFlow(false)
    @JvmField val tsnetSnapshotJob = MutableStateFlow<Job?>(null)

    /** The remote file browser, null while it is closed. */
    @JvmField val browserState = MutableStateFlow<RemoteBrowserState?>(null)

    /** The browser's remote file operations (copy, move, delete, permissions, new entries). */
    @JvmField val transferService = TransferService(OperationQueue(viewModelScope) { id -> stream.sftpSession(id) })

    /** The remote text editor with its encrypted drafts. */
    @JvmField val remoteEditor = DraftController(
        viewModelScope,
        container.draftCache,
        stream::readEditableText,
        stream::saveEditableText,
        { sessionId: String -> isFileSessionOpen(sessionId) },
        { message: Any? -> messages.value = message },
        { remoteEditorSaved() },
    )

    /** Whether the editor holds text not yet saved to the server. */
    @JvmField val dirtyState: StateFlow<Boolean> =
        remoteEditor.state
            .map { it != null && it.hasChanges() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The text encodings of the sessions' terminals; the editor reads files in them. */
    @JvmField val sessionEncodings = stream.sessionEncodings

    // The browser's open-with-app download: the token it checks before it publishes, and its job.
    @JvmField var openCancelToken: CancelToken? = null
    @JvmField var openJob: Job? = null
    private var sftpJob: Job? = null
    private var previewJob: Job? = null

    init {
        viewModelScope.launch {
            stream.sessions.collect { list ->
                val current = browserState.value ?: return@collect
                // The browser closes once its session is no longer in the session list.
                if (list.none { it.id == current.sessionId }) closeRemoteBrowser()
            }
        }
    }

    private fun onAppLocked() {
        // Locking the app forgets the keys prepared in the editors and closes the browser.
        keyRepository.listening.clear()
        keyRepository.loading.clear()
        keyRepository.loadedKeys.clear()
        closeRemoteBrowser()
    }

    private fun remoteEditorSaved() = MenuActionTask(this, 20).invoke()

    fun showMessage(messageRes: Int, vararg args: Any?) {
        messages.value = ConnectionFailure(messageRes, args.toList())
    }

    fun showGithubPageUnavailable() = showMessage(R.string.github_page_unavailable)

    fun dismissUserMessage() {
        messages.value = null
    }

    // ---- app settings ----

    fun setAppThemeMode(mode: ThemeMode) { ActionDispatcher(this, 22).invoke(mode) }

    fun setDynamicColorEnabled(enabled: Boolean) { ActionDispatcher(this, 29).invoke(enabled) }

    fun setConnectionKeepaliveSeconds(seconds: Int) { ActionDispatcher(this, 19).invoke(seconds) }

    fun setConnectionBackgroundKeepaliveMultiplier(multiplier: Int) { ActionDispatcher(this, 20).invoke(multiplier) }

    fun setConnectionTimeoutSeconds(seconds: Int) { ActionDispatcher(this, 21).invoke(seconds) }

    fun setSshTerminalType(type: TerminalType) { ActionDispatcher(this, 23).invoke(type) }

    fun setStreamingCacheLimitMebibytes(mebibytes: Int) { ActionDispatcher(this, 24).invoke(mebibytes) }

    fun setHostSortMode(mode: HostSortMode) { RemoteCommandLambda(this, 26).invoke(mode) }

    // ---- terminal settings ----

    fun setTerminalFont(font: TerminalFont) { unary(5, "setTerminalFont", "(Lwebsite/sung/mangossh/domain/TerminalFont;)V").invoke(font) }

    fun setTerminalFontSize(size: Int) { unary(8, "setTerminalFontSize", "(I)V").invoke(size) }

    fun setTerminalTheme(theme: TerminalTheme) { unary(10, "setTerminalTheme", "(Lwebsite/sung/mangossh/domain/TerminalThemeId;)V").invoke(theme) }

    fun setTerminalCustomColors(colors: CustomColors) { unary(11, "setTerminalCustomColors", "(Lwebsite/sung/mangossh/domain/TerminalCustomColors;)V").invoke(colors) }

    /** Back to the default font, size and theme, without custom colours. */
    fun resetTerminalAppearance() {
        settingsStore.update { TerminalSettingsStore.DEFAULT_APPEARANCE }
        settingsSink.apply(settingsStore.state.value as TerminalAppearance)
        layoutSignal.value = emptyMap<Any, Any>()
    }

    fun setTerminalScrollbackLines(lines: Int) { unary(12, "setTerminalScrollbackLines", "(I)V").invoke(lines) }

    fun setTerminalBoldAsBright(enabled: Boolean) { unary(13, "setTerminalBoldAsBright", "(Z)V").invoke(enabled) }

    fun setTerminalAutoDetectUrls(enabled: Boolean) { ActionDispatcher(this, 12).invoke(enabled) }

    fun setTerminalKeepScreenOn(enabled: Boolean) { ActionDispatcher(this, 13).invoke(enabled) }

    fun setTerminalMaxPinchZoomScale(scale: Float) { ActionDispatcher(this, 14).invoke(scale) }

    fun saveTerminalShortcuts(config: FontState) { ActionDispatcher(this, 15).invoke(config) }

    fun setTerminalRightAltMode(mode: RightAltMode) { ActionDispatcher(this, 16).invoke(mode) }

    fun setTerminalDelKeyMode(mode: DelKeyMode) { ActionDispatcher(this, 17).invoke(mode) }

    fun setTerminalCtrlEnterSendsLineFeed(enabled: Boolean) { ActionDispatcher(this, 18).invoke(enabled) }

    /** The ActionHandler reference to the one-argument member [name] of this view model. */
    private fun unary(kind: Int, name: String, parameters: String) =
        ActionHandler(1, this, SessionViewModel::class.java, name, name + parameters, 0, kind.toByte())

    // ---- app lock ----

    fun configureAppPin(pin: String) { ActionDispatcher(this, 25).invoke(pin) }

    fun unlockWithPin(pin: String) { ActionDispatcher(this, 9).invoke(pin) }

    fun clearAppLock() { MenuActionTask(this, 26).invoke() }

    fun setBiometricUnlockEnabled(enabled: Boolean) { ActionDispatcher(this, 26).invoke(enabled) }

    fun lockForBackground() { MenuActionTask(this, 27).invoke() }

    fun setAutoLockDelay(delay: LockTimeout) { ActionDispatcher(this, 27).invoke(delay) }

    fun setReauthentication(mode: ReauthMode) { ActionDispatcher(this, 28).invoke(mode) }

    fun cancelReauthentication() { DispatchAction3(this, 13).invoke() }

    fun dismissPinError() { DispatchAction3(this, 14).invoke() }

    /** Answers the waiting re-authentication prompt with the PIN [pin]. */
    fun verifySensitiveAction(pin: String) { RemoteCommandLambda(this, 9).invoke(pin) }

    /**
     * True when the work may run now. Otherwise [onGranted] runs once the user has authenticated,
     * or [onCancel] when that is refused. [requirement] overrides the reauthentication setting.
     */
    fun requireAuth(requirement: Boolean? = null, onCancel: (() -> Unit)? = null, onGranted: () -> Unit): Boolean =
        appLockController.requireAuthentication(requirement, onCancel, onGranted)

    /** Whether a result of work begun at lock generation [requestedAt] may still be shown. */
    fun isAccessAllowed(protected: Boolean, requestedAt: Long): Boolean =
        !protected || !container.lockState.locked.value && requestedAt == container.lockState.timestamp

    // ---- hosts and sessions ----

    fun disconnect(sessionId: String) = disconnectSession(sessionId)

    fun disconnectSession(sessionId: String) {
        remoteEditor.onSessionClosed(sessionId)
        stream.close(sessionId)
    }

    /** Saves [ids] as the order of the host list; hosts not named follow them in their old order. */
    fun reorderHosts(ids: List<String>) {
        viewModelScope.launch {
            try {
                container.vault.update { snapshot ->
                    val rank = ids.withIndex().associate { it.value to it.index }
                    val ordered = (snapshot.profiles as List<SessionRecord>)
                        .sortedWith(compareBy({ rank[it.id] ?: Int.MAX_VALUE }, { it.position }))
                    // Only the position changes: the mask keeps every other field of each profile.
                    val renumbered = ArrayList(ordered.mapIndexed { index, profile ->
                        SessionRecord.`copy$default`(profile, null, null, null, false, index, 0L, 0, KEEP_ALL_BUT_POSITION)
                    })
                    VaultSnapshot.`copy$default`(snapshot, renumbered, null, null, null, null, null, null, 252)
                }
            } catch (e: VaultException) {
                messages.value = vaultFailure(e)
            }
        }
    }

    fun moveHost(hostId: String, offset: Int) { RemoteBrowserSuspendLambda(this, 11).invoke(hostId, offset) }

    fun moveHostToTop(hostId: String) { ActionDispatcher(this, 3).invoke(hostId) }

    /** Closes the terminals whose connection has ended. */
    fun clearEndedTerminals() { MenuActionTask(this, 10).invoke() }

    /** Connects to [profile]; null while the user must authenticate first. */
    fun openHostSession(profile: SessionRecord): String? {
        if (!requireAuth(profile.requiresAuth) { openHostSession(profile) }) return null
        return stream.openSession(profile)
    }

    /** Opens the file browser on a new file-transfer session to [host]. */
    fun openRemoteBrowserForProfile(host: SessionRecord) {
        if (!requireAuth(host.requiresAuth) { openRemoteBrowserForProfile(host) }) return
        val current = browserState.value
        // A browser already open on its own session to this host is kept.
        if (current != null && current.ownsSession && current.hostId == host.id) return
        closeRemoteBrowser()
        val sessionId = try {
            stream.open(host, SessionKind.FILE_TRANSFER)
        } catch (e: Exception) {
            messages.value = KeyAlgorithms.toErrorState(ComposeUtils.mapExceptionToState(e))
            return
        }
        browserState.value = RemoteBrowserState(sessionId, host.name, "/", true, host.id)
        sftpJob = viewModelScope.launch { listDirectory(sessionId, null) }
    }

    fun saveHost(draft: SessionRecord, operation: EditorSaveOperation) { RemoteBrowserSuspendLambda(this, 12).invoke(draft, operation) }

    /**
     * Stores [profile], new or edited, unless the host or user is missing, the port is out of
     * range or a Mosh host has no valid command; failures go to [operation].
     */
    fun saveConnection(operation: EditorSaveOperation, profile: SessionRecord) {
        if (!operation.isActive()) return
        val valid = profile.host.isNotBlank() && profile.user.isNotBlank() && profile.port in 1..65535 &&
            (profile.protocol != ConnectionProtocol.MOSH || HostEditorModel.isValidMoshCommand(profile.moshCommand))
        if (!valid) {
            operation.fail(ConnectionFailure(R.string.vault_invalid, emptyList<Any>()))
            return
        }
        viewModelScope.launch {
            try {
                container.vault.update { snapshot ->
                    val profiles = ArrayList(snapshot.profiles as List<SessionRecord>)
                    val index = profiles.indexOfFirst { it.id == profile.id }
                    // A new host goes to the end of the list.
                    if (index >= 0) profiles[index] = profile
                    else profiles.add(SessionRecord.`copy$default`(profile, null, null, null, false, profiles.size, 0L, 0, KEEP_ALL_BUT_POSITION))
                    VaultSnapshot.`copy$default`(snapshot, profiles, null, null, null, null, null, null, 252)
                }
                if (operation.isActive()) operation.complete()
            } catch (e: VaultException) {
                if (operation.isActive()) operation.fail(vaultFailure(e))
            }
        }
    }

    // ---- authentications and keys ----

    /** An authentication editor opened: keys prepared for it count from now on. */
    fun beginAuthenticationEdit(editorId: String) {
        keyRepository.listening.add(editorId)
    }

    fun discardAuthenticationEdit(editorId: String) { ActionDispatcher(this, 0).invoke(editorId) }

    /**
     * Prepares the key [request] asks for in editor [editorId] off the main thread (generates it,
     * reads an imported one, or checks a saved key's passphrase) and hands the key, or the failure,
     * to [onResult]. A result for an editor closed meanwhile, or from before a lock, is dropped.
     */
    fun prepareAuthenticationKey(editorId: String, request: AuthenticationKeyRequest, onResult: (PreparedKey?, Throwable?) -> Unit) {
        if (editorId !in keyRepository.listening || !keyRepository.loading.add(editorId)) return
        val time = container.lockState.timestamp
        val stored: Any? = (request as? KeyAuth)?.let { auth ->
            keyRepository.loadedKeys[editorId]?.loaded?.takeIf { it.id == auth.keyId }
                ?: (container.vault.snapshot.value.keys as List<KeyEntry>).firstOrNull { it.id == auth.keyId }
        }
        viewModelScope.launch {
            val result = try {
                Result.success(withContext(keyRepository.ioContext) {
                    KeyLoadBlock(request, keyRepository, stored, editorId, time, null).invoke(this)
                })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            } finally {
                keyRepository.loading.remove(editorId)
            }
            if (!keyRepository.isCurrent(editorId, time)) return@launch
            result.getOrNull()?.let { keyRepository.loadedKeys[editorId] = LoadedKey(it, stored) }
            onResult(result.getOrNull(), result.exceptionOrNull())
        }
    }

    fun saveAuthentication(request: AuthenticationEditRequest, operation: EditorSaveOperation) { RemoteBrowserSuspendLambda(this, 6).invoke(request, operation) }

    /**
     * Stores the authentication of [request] with the key prepared in its editor; the result
     * reaches [operation] only while the editor is open and the app was not locked meanwhile.
     */
    fun persistAuthentication(operation: EditorSaveOperation, request: AuthenticationEditRequest) {
        val editorId = request.editorId
        if (request.name.isBlank() || editorId !in keyRepository.listening) {
            operation.fail(ConnectionFailure(R.string.vault_invalid, emptyList<Any>()))
            return
        }
        val time = container.lockState.timestamp
        val prepared = keyRepository.loadedKeys[editorId]?.loaded
        authenticationBusy.value = true
        viewModelScope.launch {
            try {
                container.vault.update { snapshot -> request.saveInto(snapshot, prepared) }
                if (operation.isActive() && keyRepository.isCurrent(editorId, time)) operation.complete()
            } catch (e: VaultException) {
                if (operation.isActive() && keyRepository.isCurrent(editorId, time)) operation.fail(vaultFailure(e))
            } finally {
                authenticationBusy.value = false
            }
        }
    }

    /**
     * Copies, saves or shares the public or private part of a key. A private part needs the user
     * to authenticate; one export runs at a time.
     */
    fun exportKey(keyId: String, part: KeyExportPart, target: KeyExportTarget) {
        val private = part == KeyExportPart.PRIVATE
        if (keyBusy.value || private && !requireAuth { exportKey(keyId, part, target) }) return
        val key = (container.vault.snapshot.value.keys as List<KeyEntry>).firstOrNull { it.id == keyId } ?: return
        // The generation is taken before the export: a private key leaves the app only if the app
        // was not locked meanwhile.
        val time = container.lockState.timestamp
        keyBusy.value = true
        viewModelScope.launch { shareKeyTask(private, key, target, this@SessionViewModel, getApplication(), time) }
    }

    // ---- port forwards ----

    fun savePortForward(rule: PortForwardRule, operation: EditorSaveOperation) { RemoteBrowserSuspendLambda(this, 7).invoke(rule, operation) }

    /** Stores [rule], new or edited, after the checks of savePortForward; failures go to [operation]. */
    fun persistPortForward(operation: EditorSaveOperation, rule: PortForwardRule) {
        viewModelScope.launch {
            try {
                container.vault.update { snapshot ->
                    val rules = ArrayList(snapshot.portForwards as List<PortForwardRule>)
                    val index = rules.indexOfFirst { it.id == rule.id }
                    if (index >= 0) rules[index] = rule else rules.add(rule)
                    VaultSnapshot.`copy$default`(snapshot, null, null, null, null, rules, null, null, 222)
                }
                if (operation.isActive()) operation.complete()
            } catch (e: VaultException) {
                if (operation.isActive()) operation.fail(vaultFailure(e))
            }
        }
    }

    /** Starts [rule] on the open session [sessionId]. */
    fun startPortForward(sessionId: String, rule: PortForwardRule) {
        val host = hosts.value.firstOrNull { it.id == rule.hostId }
        if (host != null && requireAuth(host.requiresAuth) { startPortForward(sessionId, rule) }) {
            stream.startForward(rule, sessionId)
        }
    }

    /** Connects to [profile] for [rule] alone, and starts the forward once the session is open. */
    fun startPortForwardOnNewConnection(profile: SessionRecord, rule: PortForwardRule) {
        if (!requireAuth(profile.requiresAuth) { startPortForwardOnNewConnection(profile, rule) }) return
        val sessionId = stream.open(profile, SessionKind.PORT_FORWARD)
        viewModelScope.launch {
            if (awaitSessionOpen(sessionId)) stream.startForward(rule, sessionId)
        }
    }

    fun stopPortForward(sessionId: String, ruleId: String) {
        stream.stopForward(sessionId, ruleId)
    }

    /** Takes fresh byte and connection counts from the running forwards. */
    fun refreshPortForwardActivity() { MenuActionTask(this, 9).invoke() }

    suspend fun awaitSessionOpen(sessionId: String): Boolean {
        val session = stream.sessions
            .map { list -> list.firstOrNull { it.id == sessionId } }
            .first { it == null || it.state == SessionState.OPEN }
        return session != null
    }

    // ---- snippets and WebDAV ----

    /** Stores a snippet; a null [snippetId] adds a new one. Failures go to [operation]. */
    fun saveSnippet(snippetId: String?, name: String, command: String, sendEnter: Boolean, operation: EditorSaveOperation) {
        if (!operation.isActive()) return
        if (name.isBlank() || command.isEmpty()) {
            operation.fail(ConnectionFailure(R.string.vault_invalid, emptyList<Any>()))
            return
        }
        val entry = SnippetEntry(snippetId ?: UUID.randomUUID().toString(), name.trim(), command, sendEnter)
        viewModelScope.launch {
            try {
                container.vault.update { snapshot ->
                    val snippets = ArrayList(snapshot.snippets as List<SnippetEntry>)
                    val index = snippets.indexOfFirst { it.id == entry.id }
                    if (index >= 0) snippets[index] = entry else snippets.add(entry)
                    VaultSnapshot.`copy$default`(snapshot, null, null, null, snippets, null, null, null, 238)
                }
                if (operation.isActive()) operation.complete()
            } catch (e: VaultException) {
                if (operation.isActive()) operation.fail(vaultFailure(e))
            }
        }
    }

    /** Stores the WebDAV directory backups go to, with its login and the backup's file name. */
    fun saveWebDavConfig(url: String, username: String, password: String, fileName: String) =
        backupManager.saveWebDavConfig(url, username, password, fileName)

    fun clearWebDavConfig() { MenuActionTask(this, 29).invoke() }

    private fun vaultFailure(e: VaultException): ConnectionFailure = ConnectionFailure(
        when (e.code) {
            ErrorCode2.INVALID -> R.string.vault_invalid
            ErrorCode2.STORAGE -> R.string.vault_write_failed
            else -> R.string.vault_not_ready
        },
        emptyList<Any>(),
    )

    // ---- embedded Tailscale ----

    fun beginEmbeddedTsnetBrowserEnrollment(hostname: String) { unary(6, "beginEmbeddedTsnetBrowserEnrollment", "(Ljava/lang/String;)V").invoke(hostname) }

    fun beginEmbeddedTsnetAuthKeyEnrollment(authKey: CharArray, hostname: String) { RemoteBrowserSuspendLambda(this, 16).invoke(authKey, hostname) }

    /** Signs the embedded node out of the tailnet. */
    fun logoutEmbeddedTsnet() {
        viewModelScope.launch {
            try {
                tsnetManager.logout()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messages.value = KeyAlgorithms.toErrorState(ComposeUtils.mapExceptionToState(e))
            }
        }
    }

    fun setTsnetDeviceBrowsing(enabled: Boolean) { unary(7, "setTsnetDeviceBrowsing", "(Z)V").invoke(enabled) }

    // ---- updates: this build has no update source, so these change nothing ----

    fun checkForUpdates() { MenuActionTask(this, 15).invoke() }

    fun downloadUpdate() { MenuActionTask(this, 16).invoke() }

    fun cancelUpdateDownload() { MenuActionTask(this, 17).invoke() }

    fun dismissUpdateNotice() { MenuActionTask(this, 18).invoke() }

    fun setAutomaticUpdateCheckEnabled(enabled: Boolean) { ActionDispatcher(this, 10).invoke(enabled) }

    // ---- remote file browser ----

    /** Lists [path] (the home directory when null) in the browser open on session [sessionId]. */
    suspend fun listDirectory(sessionId: String, path: String?) {
        // Each listing clears the selection and any previous error before loading.
        browserState.update { state ->
            if (state?.sessionId == sessionId) state.copy(currentPath = path ?: state.currentPath, isLoading = true, error = null, selection = emptySet()) else state
        }
        val result = try {
            Result.success(withContext(Dispatchers.IO) {
                val sftp = stream.sftpSession(sessionId)
                sftp.listDirectory(sessionId, path ?: sftp.homeDirectory())
            })
        } catch (e: CancellationException) {
            // Rethrown so that a superseded listing is not shown as an error.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        browserState.update { state ->
            if (state?.sessionId != sessionId) {
                state
            } else {
                result.fold(
                    { listing -> state.copy(currentPath = listing.path, entries = listing.entries, truncated = listing.truncated, isLoading = false, error = null) },
                    { error -> state.copy(isLoading = false, error = KeyAlgorithms.toErrorState(ComposeUtils.mapExceptionToState(error))) },
                )
            }
        }
    }

    fun navigateRemoteBrowser(path: String) {
        val current = browserState.value ?: return
        // The earlier listing is cancelled so results arrive in request order.
        sftpJob?.cancel()
        sftpJob = viewModelScope.launch { listDirectory(current.sessionId, path) }
    }

    fun remoteBrowserUp() { MenuActionTask(this, 5).invoke() }

    fun remoteBrowserHome() { MenuActionTask(this, 2).invoke() }

    fun refreshRemoteBrowser() { MenuActionTask(this, 6).invoke() }

    fun openRemoteEntry(entry: RemoteFileEntry) { RemoteCommandLambda(this, 24).invoke(entry) }

    /** Opens a file of the browser: audio and video play from the server, the rest opens in the editor. */
    fun openRemoteFile(path: String) {
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path).lowercase()) ?: ""
        if (type.startsWith("video/") || type.startsWith("audio/")) streamRemoteFile(path) else editRemoteText(path)
    }

    fun editRemoteText(path: String) { RemoteCommandLambda(this, 11).invoke(path) }

    fun changeRemoteDraft(text: String) { RemoteCommandLambda(this, 10).invoke(text) }

    fun openRemoteWithApp(path: String) { RemoteCommandLambda(this, 12).invoke(path) }

    /** Plays the media file [path] of the browser's session through the streaming provider. */
    fun streamRemoteFile(path: String) {
        val current = browserState.value ?: return
        val uri = stream.streamUri(current.sessionId, path)
        browserState.update { state -> if (state?.sessionId == current.sessionId) state.copy(launch = uri) else state }
    }

    /** Stops the running open-with-app download. */
    fun cancelRemoteOpen() {
        openCancelToken = null
        openJob?.cancel()
        openJob = null
        browserState.update { it?.copy(pendingOpen = null) }
    }

    fun consumeRemoteLaunch() { DispatchAction3(this, 28).invoke() }

    fun selectRemotePath(path: String) { RemoteCommandLambda(this, 15).invoke(path) }

    fun selectAllRemotePaths() { DispatchAction3(this, 29).invoke() }

    fun clearRemoteSelection() {
        browserState.update { it?.copy(selection = emptySet()) }
    }

    fun clearRemoteClipboard() { MenuActionTask(this, 1).invoke() }

    fun copyRemoteSelection(paths: List<String>, move: Boolean) { RemoteBrowserSuspendLambda(this, 4).invoke(paths, move) }

    fun startRemoteOperation(request: RemoteOperationRequest) { RemoteCommandLambda(this, 14).invoke(request) }

    fun cancelRemoteOperation(operationId: String) {
        transferService.operationQueue.cancel(operationId)
    }

    /** An operation took the selection; the selection is cleared for the next one. */
    fun onOperationStarted() = clearRemoteSelection()

    fun changeRemotePlatform(platform: RemotePlatform) { RemoteCommandLambda(this, 17).invoke(platform) }

    fun uploadToRemoteBrowser(uri: Uri, name: String) { RemoteBrowserSuspendLambda(this, 5).invoke(uri, name) }

    fun uploadDirectoryToRemoteBrowser(uri: Uri, name: String) { RemoteBrowserSuspendLambda(this, 3).invoke(uri, name) }

    fun dismissRemotePreview() {
        // The job is cancelled before the pending request is cleared from the state.
        previewJob?.cancel()
        previewJob = null
        browserState.update { it?.copy(previewRequest = null, preview = null) }
    }

    fun closeRemoteBrowser() {
        val current = browserState.value
        // Pending saves and jobs stop before the state is cleared, so no listing or editor result
        // lands on a closed browser.
        remoteEditor.cancelJobs()
        remoteEditor.clearState()
        sftpJob?.cancel()
        sftpJob = null
        cancelRemoteOpen()
        dismissRemotePreview()
        browserState.value = null
        // Only a browser that owns its session closes it.
        if (current != null && current.ownsSession) stream.close(current.sessionId)
    }

    fun isFileSessionOpen(sessionId: String): Boolean {
        val open = stream.sessions.value.any { it.id == sessionId && it.state == SessionState.OPEN }
        // A closed session also tells the user, as a side effect of this check.
        if (!open) showMessage(R.string.remote_file_transfer_session_closed)
        return open
    }

    // ---- transfers ----

    fun pauseTransfer(transferId: String) = stream.transfers.pause(transferId)

    fun resumeTransfer(transferId: String) = stream.transfers.resume(transferId)

    fun cancelTransfer(transferId: String) = stream.transfers.cancel(transferId)

    fun retryTransfer(transferId: String) = stream.transfers.retry(transferId)

    fun clearFinishedTransfers() = stream.transfers.clearFinished()

    /** Shows the remote directory of [transfer] in the browser, on the transfer's session. */
    fun openRemoteDirectoryFromTransfer(transfer: ScpTransferState) {
        val sessionId = transfer.sessionId
        if (!isFileSessionOpen(sessionId)) return
        val directory = RemotePaths.parentOf(transfer.remotePath)
        if (browserState.value?.sessionId != sessionId) {
            closeRemoteBrowser()
            browserState.value = RemoteBrowserState(sessionId, transfer.name, directory, false, null)
        }
        sftpJob?.cancel()
        sftpJob = viewModelScope.launch { listDirectory(sessionId, directory) }
    }

    // ---- remote text editor ----

    fun saveRemoteEditor(text: String, overwrite: Boolean) { RemoteBrowserSuspendLambda(this, 2).invoke(text, overwrite) }

    fun reloadRemoteEditor() { DispatchAction3(this, 18).invoke() }

    fun closeRemoteEditor() { DispatchAction3(this, 19).invoke() }

    fun keepDraftAndCloseRemoteEditor() { DispatchAction3(this, 15).invoke() }

    fun discardAndCloseRemoteEditor() { DispatchAction3(this, 16).invoke() }

    fun reviewRemoteSave() { DispatchAction3(this, 20).invoke() }

    fun dismissRemoteReview() { DispatchAction3(this, 21).invoke() }

    fun restoreRemoteDraft() { DispatchAction3(this, 22).invoke() }

    fun discardRemoteDraft() { DispatchAction3(this, 23).invoke() }

    /** Writes the editor's unsaved text to its encrypted draft now, as the app goes to the background. */
    fun flushRemoteDraft() { DispatchAction3(this, 24).invoke() }

    fun clearEditorDrafts() { MenuActionTask(this, 28).invoke() }

    companion object {
        /** The SessionRecord.copy mask that replaces only the position. */
        private const val KEEP_ALL_BUT_POSITION = 0x3FFFFF and (1 shl 17).inv()

        @JvmStatic
        fun copyToClipboard(context: Context, content: String, sensitive: Boolean) =
            unnamed.copyToClipboard(context, content, sensitive)

        /** [owner]'s [SessionViewModel.isAccessAllowed], for the key export tasks. */
        @JvmStatic
        fun isAccessAllowed(protected: Boolean, owner: SessionViewModel, requestedAt: Long): Boolean =
            owner.isAccessAllowed(protected, requestedAt)
    }
}
