package unnamed

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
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
 * The view model behind every screen. Its public members are what the screens bind, through the
 * byte-dispatched reference classes (ActionDispatcher, ActionHandler, MenuActionTask,
 * DispatchAction3, RemoteCommandLambda, RemoteBrowserSuspendLambda, NullaryReference, ...): each
 * member holds the body of the case its descriptor names. The state lives in the stores of the [AppContainer]; this class adds what only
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

    // ---- what the root screen hands the screens besides the stores (MainScreen -> AppContent) ----

    /** The hosts the host list shows: the saved hosts matching [searchQuery], in the chosen sort mode. */
    @JvmField val visibleHosts: StateFlow<List<SessionRecord>> =
        combine(hosts, searchQuery, sortPreferences.state) { list, query, mode -> hostsShown(list, query, mode as HostSortMode) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The session still connecting (or reconnecting) of each host, by host id. */
    @JvmField val pendingConnections: StateFlow<Map<String, LiveSession>> =
        stream.sessions
            .map { list -> list.filter { it.state == SessionState.CONNECTING || it.state == SessionState.RECONNECTING }.associateBy { it.hostId } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** How the host list is sorted and whether the app is locked. */
    @JvmField val settingsState: StateFlow<SettingsState> =
        combine(sortPreferences.state, container.lockState.locked) { mode, locked -> SettingsState(mode as HostSortMode, locked) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SettingsState(sortPreferences.state.value as HostSortMode, container.lockState.locked.value))

    /** The TERM value new sessions ask for, with the ones the connection settings offer. */
    @JvmField val terminalType: StateFlow<TerminalTypeOption> =
        terminalRepository.state
            .map { terminalTypeOption(it as ConnectionSettings) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, terminalTypeOption(terminalRepository.state.value as ConnectionSettings))

    /**
     * The device name the embedded tailnet node enrolls under: the device's model until it has enrolled under one.
     * Read again when the node changes state.
     */
    @JvmField val tsnetName: StateFlow<String> =
        tsnetManager.state
            .distinctUntilChangedBy { it.state }
            .map { withContext(Dispatchers.IO) { runCatching { PreferenceStore(appContext).hostname() }.getOrDefault("") }.ifEmpty { Build.MODEL.orEmpty() } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Build.MODEL.orEmpty())

    /** The update section's state: this build has no update source, so only the installed version. */
    @JvmField val updateStatus: StateFlow<UpdateStatus> = MutableStateFlow(UpdateStatus(updater.installedVersion)).asStateFlow()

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
        // A password to remember that could not be saved is told to the user.
        viewModelScope.launch {
            stream.events.collect { if (it == SessionEvent.PasswordNotSaved) showMessage(R.string.authentication_password_save_failed) }
        }
    }

    private fun terminalTypeOption(settings: ConnectionSettings) =
        TerminalTypeOption(settings.terminalType ?: TerminalType.defaultType, TerminalType.all)

    /** The hosts whose name, address or user contains [query] (ignoring case), ordered by [mode]. */
    private fun hostsShown(hosts: List<SessionRecord>, query: String, mode: HostSortMode): List<SessionRecord> {
        val needle = query.trim()
        val matching = if (needle.isEmpty()) hosts else hosts.filter { host ->
            listOf(host.name, host.host, host.user).any { it?.contains(needle, ignoreCase = true) == true }
        }
        return when (mode) {
            // [hosts] is already in the user's order.
            HostSortMode.MANUAL -> matching
            HostSortMode.LABEL -> matching.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name.orEmpty() })
            HostSortMode.RECENT -> matching.sortedByDescending { it.lastUsed }
            HostSortMode.MOST_USED -> matching.sortedByDescending { it.useCount }
        }
    }

    private fun onAppLocked() {
        // Locking the app forgets the keys prepared in the editors and closes the browser.
        keyRepository.listening.clear()
        keyRepository.loading.clear()
        keyRepository.loadedKeys.clear()
        closeRemoteBrowser()
    }

    private fun remoteEditorSaved() {
        dismissRemotePreview()
        // The listing is reloaded only when no unsaved changes remain; the saved message is posted either way.
        if (!dirtyState.value) browserState.value?.let { navigateRemoteBrowser(it.currentPath) }
        messages.value = ConnectionFailure(R.string.editor_saved, emptyList<Any>())
    }

    fun showMessage(messageRes: Int, vararg args: Any?) {
        messages.value = ConnectionFailure(messageRes, args.toList())
    }

    fun showGithubPageUnavailable() = showMessage(R.string.github_page_unavailable)

    fun dismissUserMessage() {
        messages.value = null
    }

    // ---- app settings ----

    fun setAppThemeMode(mode: ThemeMode) {
        // Mask 2 applies only the mode.
        saveTheme(ThemeSettings.copy(themeRepository.state.value as ThemeSettings, mode, false, 2))
    }

    fun setDynamicColorEnabled(enabled: Boolean) {
        // Mask 1 keeps the current mode and applies only the flag.
        saveTheme(ThemeSettings.copy(themeRepository.state.value as ThemeSettings, null, enabled, 1))
    }

    /** Writes both theme keys, so the stored pair always matches [state], then publishes it. */
    private fun saveTheme(state: ThemeSettings) {
        themeRepository.preferences.edit()
            .putString("mode", state.mode.id)
            .putBoolean("dynamic_color_enabled", state.dynamicColorEnabled)
            .apply()
        themeRepository.state.value = state
    }

    fun setConnectionKeepaliveSeconds(seconds: Int) { terminalRepository.updateConnectionSettings(IntSettingChange(1, seconds)) }

    fun setConnectionBackgroundKeepaliveMultiplier(multiplier: Int) { terminalRepository.updateConnectionSettings(IntSettingChange(0, multiplier)) }

    fun setConnectionTimeoutSeconds(seconds: Int) { terminalRepository.updateConnectionSettings(IntSettingChange(2, seconds)) }

    fun setSshTerminalType(type: TerminalType) { terminalRepository.updateConnectionSettings(ValueFunction(type, 24)) }

    fun setStreamingCacheLimitMebibytes(mebibytes: Int) {
        // Values outside 16 to 1024 are replaced by 64, not moved to the nearest bound.
        val limit = if (mebibytes in 16..1024) mebibytes else 64
        val cacheSettings = container.cacheSettings
        cacheSettings.preferences.edit().putInt("cache_limit_mib", limit).apply()
        cacheSettings.cacheLimit.value = limit
        val cache = container.memoryCache
        // The new limit and the evictions happen under the cache lock, so other holders of that
        // lock never see the new limit with the cache still over it.
        synchronized(cache.lock) {
            cache.maxSizeBytes = limit.toLong() shl 20
            while (cache.cached.size + cache.inFlight > cache.capacity() && cache.evictOne()) {}
            cache.flush()
            cache.notifyChanged()
        }
    }

    fun setHostSortMode(mode: HostSortMode) {
        // The mode is saved under its enum name before the in-memory value is updated.
        sortPreferences.preferences.edit().putString("sort_mode", mode.name).apply()
        sortPreferences.state.value = mode
    }

    // ---- terminal settings ----

    fun setTerminalFont(font: TerminalFont) {
        settingsStore.update { TerminalAppearance.copy(it as TerminalAppearance, font, 0, null, null, 14) }
    }

    fun setTerminalFontSize(size: Int) {
        // Accepted sizes are 8 to 24; anything else is logged and the store is left untouched.
        if (size !in 8..24) {
            Log.e(LOG_TAG, "Terminal font size is outside the supported range.")
            return
        }
        settingsStore.update(IntSetting(5, size))
        // layoutSignal is replaced only after the stored size changes.
        layoutSignal.value = emptyMap<Any, Any>()
    }

    fun setTerminalTheme(theme: TerminalTheme) {
        if (theme == TerminalTheme.CUSTOM) {
            Log.e(LOG_TAG, "Use setCustomColors for custom themes.")
            return
        }
        settingsStore.update { TerminalAppearance.copy(it as TerminalAppearance, null, 0, theme, null, 3) }
        settingsSink.apply(settingsStore.state.value as TerminalAppearance)
    }

    fun setTerminalCustomColors(colors: CustomColors) {
        if (!CustomColors.isValid(colors)) {
            Log.e(LOG_TAG, "Terminal custom colors are invalid.")
            return
        }
        settingsStore.update { TerminalAppearance.copy(it as TerminalAppearance, null, 0, TerminalTheme.CUSTOM, colors, 3) }
        settingsSink.apply(settingsStore.state.value as TerminalAppearance)
    }

    /** Back to the default font, size and theme, without custom colours. */
    fun resetTerminalAppearance() {
        settingsStore.update { TerminalSettingsStore.DEFAULT_APPEARANCE }
        settingsSink.apply(settingsStore.state.value as TerminalAppearance)
        layoutSignal.value = emptyMap<Any, Any>()
    }

    fun setTerminalScrollbackLines(lines: Int) { preferenceStore.update(IntSetting(6, lines)) }

    fun setTerminalBoldAsBright(enabled: Boolean) { preferenceStore.update(BooleanSettingChange(5, enabled)) }

    fun setTerminalAutoDetectUrls(enabled: Boolean) { preferenceStore.update(BooleanSettingChange(4, enabled)) }

    fun setTerminalKeepScreenOn(enabled: Boolean) { preferenceStore.update(BooleanSettingChange(2, enabled)) }

    fun setTerminalMaxPinchZoomScale(scale: Float) { preferenceStore.update(FloatSettingChange(scale)) }

    fun saveTerminalShortcuts(config: FontState) {
        // Accepted only with at most 32 items and only when already normalized; nothing is stored otherwise.
        require(config.items.size <= 32 && config.normalized() == config) { "Terminal shortcut configuration is invalid." }
        // Layout: schemaVersion 1, rowCount, then items, each with id, visible, label and action.
        val items = JSONArray()
        for (item in config.items as List<TerminalShortcutItem>) {
            // JSONObject.NULL keeps "label" present as a JSON null.
            items.put(JSONObject().put("id", item.id).put("visible", item.visible)
                .put("label", item.labelOverride ?: JSONObject.NULL).put("action", shortcutActionJson(item.action)))
        }
        val json = JSONObject().put("schemaVersion", 1).put("rowCount", config.rowCount).put("items", items)
        shortcutRepository.preferences.edit().putString("config", json.toString()).apply()
        // The settings flow changes only after the JSON has been queued for storage.
        shortcutRepository.state.value = config
    }

    private fun shortcutActionJson(action: ShortcutAction): JSONObject = when (action) {
        PasteAction.INSTANCE -> JSONObject().put("type", "paste")
        is ModifierAction -> JSONObject().put("type", "modifier").put("modifier", action.modifier.key)
        is TextValue -> JSONObject().put("type", "text").put("value", action.value)
        // A plain special-key action stores its code under "key", a special key inside a chord under "value".
        is SpecialKeyAction -> JSONObject().put("type", "special").put("key", action.special.key)
        is KeyChord -> {
            val selected = action.modifiers
            // Walking the declared entries keeps the modifiers in their declared order.
            val modifiers = JSONArray()
            for (modifier in SortableItem.entries) if (selected.contains(modifier)) modifiers.put(modifier.key)
            val key = when (val chordKey = action.key) {
                is CharacterKey -> JSONObject().put("type", "character").put("value", chordKey.character.toString())
                is SpecialChordKey -> JSONObject().put("type", "special").put("value", chordKey.special.key)
                else -> throw NoWhenBranchMatchedException()
            }
            JSONObject().put("type", "chord").put("modifiers", modifiers).put("key", key)
        }
        else -> throw NoWhenBranchMatchedException()
    }

    fun setTerminalRightAltMode(mode: RightAltMode) {
        preferenceStore.update { ThemeState.copy(it as ThemeState, 0, false, false, false, mode, null, false, 0.0f, 239) }
    }

    fun setTerminalDelKeyMode(mode: DelKeyMode) {
        preferenceStore.update { ThemeState.copy(it as ThemeState, 0, false, false, false, null, mode, false, 0.0f, 223) }
    }

    fun setTerminalCtrlEnterSendsLineFeed(enabled: Boolean) { preferenceStore.update(BooleanSettingChange(3, enabled)) }

    // ---- app lock ----

    fun configureAppPin(pin: String) { appLockController.submitPin(pin) }

    fun unlockWithPin(pin: String) {
        // When the app is not locked, the PIN is dropped without being checked.
        if (appLockController.locked.value as Boolean) {
            appLockController.verifyPin(pin, AppLockCallback(appLockController, 1), AppLockCallback(appLockController, 2))
        }
    }

    fun clearAppLock() { appLockController.disableAppLock() }

    fun setBiometricUnlockEnabled(enabled: Boolean) {
        updateLockPreference {
            appLockController.prefsHolder.setBiometricUnlockEnabled(enabled)
            // Cleared before the refresh, so the refresh already sees no session once it is off.
            if (!enabled) appLockController.activeSession = null
        }
    }

    /** Stores a lock setting unless the controller is busy; a failed write shows the PIN-required message. */
    private fun updateLockPreference(write: () -> Unit) {
        if (appLockController.busy.value as Boolean) return
        try {
            write()
        } catch (e: Exception) {
            appLockController.messenger.invoke(ConnectionFailure(R.string.message_app_pin_required, emptyList<Any>()))
            return
        }
        appLockController.refreshLockState()
    }

    fun lockForBackground() { appLockController.lockNow() }

    fun setAutoLockDelay(delay: LockTimeout) { updateLockPreference { appLockController.prefsHolder.setLockTimeout(delay) } }

    fun setReauthentication(mode: ReauthMode) { appLockController.setReauthentication(mode) }

    fun cancelReauthentication() { appLockController.cancelReauthentication() }

    fun dismissPinError() {
        val pinState = appLockController.state
        pinState.value = PinVerificationState.copy(pinState.value as PinVerificationState, false, false, 0, 5)
    }

    /** Answers the waiting re-authentication prompt with the PIN [pin]. */
    fun verifySensitiveAction(pin: String) {
        // Only while a re-authentication prompt waits for the PIN.
        if (appLockController.pendingAuth != null) {
            appLockController.verifyPin(pin, AppLockCallback(appLockController, 3, appLockController.pendingAuth), AppLockCallback(appLockController, 4))
        }
    }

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
        resourceMonitor.clear(sessionId)
        stream.close(sessionId)
    }

    /** Connects the ENDED terminal [sessionId] again, on the same terminal, once the user may connect to its host. */
    fun reconnect(sessionId: String) {
        val profile = stream.runtimes[sessionId]?.profile ?: return
        if (!requireAuth(profile.requiresAuth) { reconnect(sessionId) }) return
        stream.reconnect(sessionId)
    }

    /** Adds the hosts an ssh_config import made (SessionRecord) after the saved ones; a refusal is shown. */
    fun importHosts(records: List<*>) {
        viewModelScope.launch {
            try {
                container.vault.update { snapshot ->
                    val profiles = ArrayList(snapshot.profiles as List<SessionRecord>)
                    for (record in records as List<SessionRecord>) {
                        profiles.add(SessionRecord.`copy$default`(record, null, null, null, false, profiles.size, 0L, 0, KEEP_ALL_BUT_POSITION))
                    }
                    VaultSnapshot.`copy$default`(snapshot, profiles, null, null, null, null, null, null, 252)
                }
            } catch (e: VaultException) {
                messages.value = vaultFailure(e)
            }
        }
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

    fun moveHost(hostId: String, offset: Int) {
        val order = ArrayList(hosts.value.map { it.id })
        val index = order.indexOf(hostId)
        if (index < 0) return
        val target = (index + offset).coerceIn(0, order.size - 1)
        if (target != index) {
            order.add(target, order.removeAt(index))
            reorderHosts(order)
        }
    }

    fun moveHostToTop(hostId: String) {
        val order = ArrayList(hosts.value.map { it.id })
        // Index 0 means the host is already first and -1 that it is not stored; neither reorders.
        val index = order.indexOf(hostId)
        if (index > 0) {
            order.add(0, order.removeAt(index))
            reorderHosts(order)
        }
    }

    /** Closes the terminals whose connection has ended. */
    fun clearEndedTerminals() {
        for (session in stream.sessions.value) if (session.state == SessionState.ENDED) resourceMonitor.clear(session.id)
        stream.closeEnded()
    }

    /** The server resources the terminal screen shows (ResourceRecord by session id). */
    @JvmField val resourceMonitor = ServerResourceMonitor()

    /** Reports session [sessionId]'s server resources again, while it is connected. */
    fun refreshServerResources(sessionId: String) {
        val connection = stream.runtimes[sessionId]?.client()?.connection ?: return
        viewModelScope.launch(dispatcher) { resourceMonitor.refresh(sessionId, connection) }
    }

    /** Copies session [sessionId]'s connection diagnostics to the clipboard. */
    fun copyConnectionDiagnostics(sessionId: String) {
        val runtime = stream.runtimes[sessionId] ?: return
        DiagnosticsSnapshot.of(appContext, runtime, stream.sessions.value.firstOrNull { it.id == sessionId }).copyTo(appContext)
        messages.value = ConnectionFailure(R.string.message_diagnostics_copied, emptyList<Any>())
    }

    /**
     * Connects to [profile]; null while the user must authenticate first. Once authenticated, the
     * session opens and its terminal is asked for (ErrorReportTask kind 2).
     */
    fun openHostSession(profile: SessionRecord): String? {
        if (!requireAuth(profile.requiresAuth) { ErrorReportTask(this, profile, 2).invoke() }) return null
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
            messages.value = failureOf(e)
            return
        }
        browserState.value = RemoteBrowserState(sessionId, host.name, "/", true, host.id, isLoading = true)
        // The first listing waits for the new session to connect; one that ends first closes the browser.
        sftpJob = viewModelScope.launch { if (awaitSessionOpen(sessionId)) loadHome(sessionId) }
    }

    /** Records the session's home directory ("/" when the server gives none) for Home, and lists it. */
    suspend fun loadHome(sessionId: String) {
        val home = try {
            withContext(Dispatchers.IO) { stream.sftpSession(sessionId).homeDirectory() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "/"
        }
        browserState.update { state -> if (state?.sessionId == sessionId) state.copy(homePath = home) else state }
        listDirectory(sessionId, home)
    }

    fun saveHost(draft: SessionRecord, operation: EditorSaveOperation) {
        if (!operation.isActive()) return
        // A stored host that needs authentication asks for it before it is changed.
        val existing = (container.vault.snapshot.value.profiles as List<SessionRecord>).firstOrNull { it.id == draft.id }
        if (requireAuth(existing?.requiresAuth, { operation.cancel() }) { if (operation.isActive()) saveConnection(operation, draft) }) {
            saveConnection(operation, draft)
        }
    }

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

    fun discardAuthenticationEdit(editorId: String) {
        // Dropped from all three together, so nothing prepared stays behind for an editor that is gone.
        keyRepository.listening.remove(editorId)
        keyRepository.loading.remove(editorId)
        keyRepository.loadedKeys.remove(editorId)
    }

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

    fun saveAuthentication(request: AuthenticationEditRequest, operation: EditorSaveOperation) {
        if (authenticationBusy.value || !operation.isActive()) return
        val time = container.lockState.timestamp
        val granted = requireAuth(null, { operation.cancel() }) {
            // After the user authenticated, the save runs only while the editor is still open.
            if (operation.isActive() && keyRepository.isCurrent(request.editorId, time)) persistAuthentication(operation, request)
        }
        if (granted) persistAuthentication(operation, request)
    }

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

    fun savePortForward(rule: PortForwardRule, operation: EditorSaveOperation) {
        if (!operation.isActive()) return
        // Dynamic forwards need no target; the others need a host and a remote port in 1..65535.
        val targetOk = rule.type == ProxyType.DYNAMIC ||
            !rule.targetHost.isNullOrBlank() && rule.remotePort != null && rule.remotePort in 1..65535
        if (rule.port in 1..65535 && targetOk) {
            persistPortForward(operation, rule)
        } else {
            operation.fail(ConnectionFailure(R.string.message_port_forward_incomplete, emptyList<Any>()))
        }
    }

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
                stream.restartForward(rule)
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

    /** Stops the forward of rule [ruleId] on the session it runs on, if any (TaskRunner kind 20). */
    fun stopPortForward(ruleId: String) {
        stream.forwards.forwards.value.filter { it.id == ruleId }.forEach { stopPortForward(it.sessionId, ruleId) }
    }

    /** Takes fresh byte and connection counts from the running forwards. */
    fun refreshPortForwardActivity() { stream.forwards.refresh() }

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

    /**
     * Removes the saved hosts, authentications, keys, snippets and forwards named by [ids], once the user may; a
     * removed host's forwards go with it. Refused with the names of the hosts and authentications that still use
     * one of them.
     */
    fun removeVaultItems(ids: List<String>) {
        if (!requireAuth { removeVaultItems(ids) }) return
        viewModelScope.launch {
            val removed = ids.toSet()
            var users = emptyList<String>()
            try {
                container.vault.update { snapshot ->
                    val hosts = (snapshot.profiles as List<SessionRecord>).filter { it.id !in removed }
                    val authentications = (snapshot.authentications as List<TrackRef>).filter { it.id !in removed }
                    users = hosts.filter { host ->
                        host.authenticationId in removed || host.snippetId in removed ||
                            host.jumpHosts.any { it in removed } || host.agent.agentKeys.orEmpty().any { it in removed }
                    }.map { it.name } + authentications.filter { it.keyId in removed }.map { it.name }
                    if (users.isNotEmpty()) return@update snapshot
                    VaultSnapshot.copy(
                        snapshot, hosts,
                        (snapshot.keys as List<KeyEntry>).filter { it.id !in removed }, null,
                        (snapshot.snippets as List<SnippetEntry>).filter { it.id !in removed },
                        (snapshot.portForwards as List<PortForwardRule>).filter { it.id !in removed && it.hostId !in removed },
                        null, authentications, 72,
                    )
                }
                if (users.isNotEmpty()) messages.value = ConnectionFailure(R.string.vault_referenced, listOf(users.joinToString(", ")))
            } catch (e: VaultException) {
                messages.value = vaultFailure(e)
            }
        }
    }

    /** Stores the WebDAV directory backups go to, with its login and the backup's file name. */
    fun saveWebDavConfig(url: String, username: String, password: String, fileName: String) =
        backupManager.saveWebDavConfig(url, username, password, fileName)

    fun clearWebDavConfig() { backupManager.clearWebDavConfig() }

    /** The message shown for a failure the user cannot act on in detail. */
    private fun failureOf(e: Throwable): ConnectionFailure =
        ConnectionFailure(R.string.default_error_message, emptyList<Any>())

    private fun vaultFailure(e: VaultException): ConnectionFailure = ConnectionFailure(
        when (e.code) {
            ErrorCode2.INVALID -> R.string.vault_invalid
            ErrorCode2.STORAGE -> R.string.vault_write_failed
            else -> R.string.vault_not_ready
        },
        emptyList<Any>(),
    )

    // ---- embedded Tailscale ----

    fun beginEmbeddedTsnetBrowserEnrollment(controlUrl: String) {
        viewModelScope.launch { startTsnetBrowserSignIn(controlUrl) }
    }

    /**
     * The tailnet panel's browser sign-in: at the control server [controlUrl] the panel hands on ("" for the default
     * one), under this device's name ([tsnetName]); the node's sign-in link then opens in the browser.
     */
    suspend fun startTsnetBrowserSignIn(controlUrl: String) {
        try {
            tsnetManager.setControlUrl(controlUrl, false)
            // Without an auth key the node starts the browser login.
            tsnetManager.startWithAuthKey(CharArray(0), requireNotNull(normalizeHostname(tsnetName.value)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showMessage(R.string.embedded_tsnet_browser_start_failed)
        }
    }

    /** While the caller runs it, each sign-in link the tailnet node reports is opened from [context] by [openTsnetLoginUrl]. */
    suspend fun openTsnetLoginLinks(context: Context) {
        tsnetManager.healthWarnings.collect { openTsnetLoginUrl(context, it) }
    }

    /**
     * Opens [url] in the browser only when it is an https link without user info whose host and port are the
     * control server's, or login.tailscale.com on 443 while none is set; any other link is shown as invalid.
     */
    fun openTsnetLoginUrl(context: Context, url: String) {
        val uri = try {
            URI(url)
        } catch (e: URISyntaxException) {
            null
        }
        val host = uri?.host?.lowercase(Locale.ROOT)
        val control = tsnetManager.controlUrl.value
        val valid = uri != null && uri.scheme.equals("https", true) && uri.rawUserInfo == null && host != null &&
            if (control.isEmpty()) {
                host == "login.tailscale.com" && UrlChecks.effectivePort(uri) == 443
            } else {
                val expected = try {
                    URI(control)
                } catch (e: URISyntaxException) {
                    null
                }
                expected != null && host == expected.host?.lowercase(Locale.ROOT) && UrlChecks.effectivePort(uri) == UrlChecks.effectivePort(expected)
            }
        if (!valid) {
            showMessage(R.string.embedded_tsnet_invalid_authorization_url)
            return
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            showMessage(R.string.embedded_tsnet_browser_start_failed)
        }
    }

    fun beginEmbeddedTsnetAuthKeyEnrollment(authKey: CharArray, hostname: String) {
        viewModelScope.launch {
            try {
                // The manager wipes the key on success and failure alike.
                tsnetManager.enrollWithAuthKey(authKey, hostname)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showMessage(R.string.embedded_tsnet_auth_key_failed)
            }
        }
    }

    /**
     * Signs the embedded node out of the tailnet. A sign-in still waiting (no identity stored yet) can't be logged
     * out, as wipeAndLogout refuses while its start is pending: the manager's stop ends it instead, the node shut
     * down and, with stopRequested set, wipeAndLogout only clearing what the sign-in stored.
     */
    fun logoutEmbeddedTsnet() {
        viewModelScope.launch {
            try {
                val status = tsnetManager.state.value
                if (status.allowsAuthKey && status.state in listOf(RuntimeState.STARTING, RuntimeState.WAITING_FOR_LOGIN, RuntimeState.WAITING_FOR_APPROVAL)) {
                    tsnetManager.stopRequested = true
                    try {
                        tsnetManager.shutdown()
                        tsnetManager.wipeAndLogout()
                    } finally {
                        tsnetManager.stopRequested = false
                    }
                } else {
                    tsnetManager.wipeAndLogout()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messages.value = failureOf(e)
            }
        }
    }

    fun setTsnetDeviceBrowsing(enabled: Boolean) {
        // The flag is stored first; a job starts only when enabling with none running.
        tsnetDeviceBrowsing.value = enabled
        if (enabled && tsnetSnapshotJob.value == null) {
            viewModelScope.launch { browseTsnetDevices() }
        }
    }

    /**
     * While device browsing stays on: the node is kept up (the manager's onResume, which starts it for a stored
     * identity) and its device list kept fresh; then it is let go (flushPending). The job is held in
     * tsnetSnapshotJob meanwhile, so a second one does not start.
     */
    suspend fun browseTsnetDevices() {
        if (!tsnetSnapshotJob.compareAndSet(null, coroutineContext[Job])) return
        try {
            tsnetManager.onResume()
            coroutineScope {
                val loop = launch { tsnetManager.runSnapshotLoop() }
                tsnetDeviceBrowsing.first { !it }
                loop.cancel()
            }
        } finally {
            withContext(NonCancellable) { tsnetManager.flushPending() }
            tsnetSnapshotJob.value = null
        }
    }

    // ---- updates: this build has no update source, so these change nothing ----

    fun checkForUpdates() { updater.javaClass }

    fun downloadUpdate() { updater.javaClass }

    fun cancelUpdateDownload() { updater.javaClass }

    fun dismissUpdateNotice() { updater.javaClass }

    fun setAutomaticUpdateCheckEnabled(enabled: Boolean) { updater.javaClass }

    // ---- remote file browser ----

    /** Lists [path] in the browser open on session [sessionId]. */
    suspend fun listDirectory(sessionId: String, path: String) {
        // Each listing clears the selection and any previous error before loading.
        browserState.update { state ->
            if (state?.sessionId == sessionId) state.copy(currentPath = path, isLoading = true, error = null, selectedPaths = emptySet()) else state
        }
        val result = try {
            Result.success(withContext(Dispatchers.IO) { stream.sftpSession(sessionId).listDirectory(sessionId, path) })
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
                    { error -> state.copy(isLoading = false, error = failureOf(error)) },
                )
            }
        }
    }

    fun navigateRemoteBrowser(path: String) {
        val current = browserState.value ?: return
        // The earlier listing is cancelled so results arrive in request order; it is let end first,
        // since a cancelled SFTP call closes its session and a listing begun on that session fails.
        val earlier = sftpJob
        earlier?.cancel()
        sftpJob = viewModelScope.launch {
            earlier?.join()
            listDirectory(current.sessionId, path)
        }
    }

    fun remoteBrowserUp() {
        val state = browserState.value ?: return
        // The root has no parent.
        if (state.currentPath != "/") navigateRemoteBrowser(RemotePaths.parentOf(state.currentPath))
    }

    fun remoteBrowserHome() {
        val state = browserState.value ?: return
        // An unknown home, or the home already shown, opens nothing.
        val home = state.homePath
        if (home != null && home != state.currentPath) navigateRemoteBrowser(home)
    }

    fun refreshRemoteBrowser() { browserState.value?.let { navigateRemoteBrowser(it.currentPath) } }

    fun openRemoteEntry(entry: RemoteFileEntry) {
        val current = browserState.value ?: return
        when (entry.kind) {
            FileKind.DIRECTORY -> navigateRemoteBrowser(entry.path)
            FileKind.SYMLINK -> viewModelScope.launch {
                // A link is resolved first: a directory is entered, anything else is opened.
                try {
                    val (target, directory) = withContext(Dispatchers.IO) {
                        val sftp = stream.sftpSession(current.sessionId)
                        val target = sftp.realPath(entry.path)
                        target to sftp.stat(target).isDirectory()
                    }
                    if (browserState.value?.sessionId != current.sessionId) return@launch
                    if (directory) navigateRemoteBrowser(target) else openRemoteFile(target)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    messages.value = failureOf(e)
                }
            }
            else -> openRemoteFile(entry.path)
        }
    }

    /** Opens a file of the browser: audio and video play from the server, the rest opens in the editor. */
    fun openRemoteFile(path: String) {
        // The type goes by the name's last dot, as the stream's does; the URL parser gives none for a name with a space.
        val type = remoteMimeType(path) ?: ""
        if (type.startsWith("video/") || type.startsWith("audio/")) streamRemoteFile(path) else editRemoteText(path)
    }

    /** Loads a file of the browser into the editor, with its stored draft if the session's host has one. */
    fun editRemoteText(path: String) { RemoteCommandLambda(this, 11.toByte()).invoke(path) }

    fun changeRemoteDraft(text: String) {
        val editor = remoteEditor
        val current = editor.state.value ?: return
        // Ignored while saving, after an error, or when the text is unchanged.
        if (current.saving || current.error != null || text == current.text) return
        // Texts over 262144 chars are not measured and always count as too large.
        val size = if (text.length <= 262144) current.editable.byteLength(text) else Int.MAX_VALUE
        // An oversized text is still accepted when it shrinks an already large one.
        val shrinking = current.size > 131072 && size < current.size && text.length <= 262144
        if (size > 131072 && !shrinking) {
            editor.stateFlow.value = DraftRequest.copy(current, null, false, false, false, false, false, null, 0L, 0, true, false, null, null, 507903)
            return
        }
        // The pending job is cancelled before the new state is published, so it cannot act on the replaced text.
        editor.retryJob?.cancel()
        val updated = DraftRequest.copy(current, text, false, false, false, false, false, null, current.version + 1L, size, false, false, DraftSource.PENDING, null, 363515)
        editor.stateFlow.value = updated
        // Only the newest draft job keeps running.
        editor.draftJob?.cancel()
        editor.draftJob = editor.scope.launch { EditorTask(editor, updated, null, 6).invoke(this) }
    }

    fun openRemoteWithApp(path: String) {
        val browser = browserState.value ?: return
        // Any earlier open-with-app is cancelled before the new token replaces it.
        cancelRemoteOpen()
        val sessionId = browser.sessionId
        val token = CancelToken()
        openCancelToken = token
        browserState.update { it?.copy(pendingOpen = RemoteOpenUiState(path, 14)) }
        openJob = viewModelScope.launch {
            val result = try {
                Result.success(withContext(Dispatchers.IO) { downloadForOpen(sessionId, path) })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            // The result is published only while this download is still the current one.
            if (openCancelToken !== token) return@launch
            openCancelToken = null
            openJob = null
            browserState.update { state -> state?.copy(pendingOpen = null, launch = result.getOrNull() ?: state.launch) }
            result.exceptionOrNull()?.let { messages.value = failureOf(it) }
        }
    }

    /** Downloads [path] under the cache's remote-open directory; other apps read it through the returned URI. */
    private suspend fun downloadForOpen(sessionId: String, path: String): Uri = TransferController().use { transfer ->
        coroutineScope { RemoteFileOpener(appContext, stream.sftpSession(sessionId), path, transfer).invoke(this)!!.uri }
    }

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

    fun consumeRemoteLaunch() { browserState.update { it?.copy(launch = null) } }

    fun selectRemotePath(path: String) {
        // A selected path is removed and any other path is added.
        browserState.update { it?.copy(selectedPaths = if (path in it.selectedPaths) it.selectedPaths - path else it.selectedPaths + path) }
    }

    fun selectAllRemotePaths() { browserState.update { it?.copy(selectedPaths = (it.entries as List<RemoteFileEntry>).map { entry -> entry.path }.toSet()) } }

    fun clearRemoteSelection() {
        browserState.update { it?.copy(selectedPaths = emptySet()) }
    }

    fun clearRemoteClipboard() { browserState.update { it?.copy(clipboard = null) } }

    fun copyRemoteSelection(paths: List<String>, move: Boolean) {
        // The paths go to the clipboard of this session and the selection empties in the same update.
        browserState.update { it?.copy(selectedPaths = emptySet(), clipboard = CopyRequest(it.sessionId, paths.toList(), move)) }
    }

    /** The renderer picked for the terminal (RemoteCommandLambda kind 27); null until one is picked. */
    @JvmField
    val rendererMode = MutableStateFlow<RendererMode?>(null)

    fun setRendererMode(mode: RendererMode) {
        rendererMode.value = mode
    }

    fun startRemoteOperation(request: RemoteOperationRequest) {
        val browser = browserState.value ?: return
        // Accepted only for the session shown in the browser, and only while it is not busy.
        if (request.sessionId != browser.sessionId || browser.busy) return
        // The request's directory becomes the browser's current path in its path style.
        val directory = RemotePaths.normalize(browser.currentPath)
        val queue = transferService.operationQueue
        val id = queue.start(request.copy(destination = directory))
        onOperationStarted()
        // Once it has ended, a failure becomes the message and the folder shown is listed again.
        viewModelScope.launch {
            val ended = queue.operations.first { operations -> operations.none { it.id == id && it.isRunning() } }.firstOrNull { it.id == id }
            if (ended?.status == OperationStatus.FAILED) messages.value = ConnectionFailure(R.string.fm_failed, emptyList<Any>())
            if (browserState.value?.sessionId == request.sessionId) refreshRemoteBrowser()
        }
    }

    fun cancelRemoteOperation(operationId: String) {
        transferService.operationQueue.cancel(operationId)
    }

    /** The answer to an operation's name clash [prompt]: replace what is in the way, or keep it and cancel the operation. */
    fun answerRemoteOperation(prompt: RemoteOperationPrompt, replace: Boolean) {
        transferService.operationQueue.answer(prompt, replace)
    }

    /** An operation took the selection; the selection is cleared for the next one. */
    fun onOperationStarted() = clearRemoteSelection()

    fun changeRemotePlatform(platform: PathStyle) {
        val browser = browserState.value ?: return
        // The path style stays while an operation of this session runs.
        if (transferService.operationQueue.operations.value.any { it.request.sessionId == browser.sessionId && it.isRunning() }) return
        browserState.update { if (it?.sessionId == browser.sessionId) it.copy(pathStyle = platform) else it }
        // The directory is listed again, read in the new style.
        navigateRemoteBrowser(browser.currentPath)
    }

    fun uploadToRemoteBrowser(uri: Uri, name: String) {
        val browser = browserState.value ?: return
        // The target is the browser's current directory on its session.
        enqueueUpload(FileUpload(browser.sessionId, uri, name, browser.currentPath), TransferTarget.FILE, uri, name, browser.currentPath)
    }

    fun uploadDirectoryToRemoteBrowser(uri: Uri, name: String) {
        val browser = browserState.value ?: return
        enqueueUpload(DirectoryUpload(uri, browser.sessionId, browser.currentPath), TransferTarget.DIRECTORY, uri, name, browser.currentPath)
    }

    /** Queues the download of the browser's file [entry] into the document [destination] the user created. */
    fun downloadFromRemoteBrowser(entry: RemoteFileEntry, destination: Uri) {
        val browser = browserState.value ?: return
        try {
            stream.transfers.enqueue(FileDownload(browser.sessionId, entry.path, destination), TransferDirection.DOWNLOAD, TransferTarget.FILE,
                entry.name, entry.path, destination.toString())
        } catch (e: Exception) {
            messages.value = failureOf(e)
        }
    }

    /** Queues the download of the browser's folder [entry], with all it holds, into the document tree [destinationTree] the user picked. */
    fun downloadDirectoryFromRemoteBrowser(entry: RemoteFileEntry, destinationTree: Uri) {
        val browser = browserState.value ?: return
        try {
            stream.transfers.enqueue(DirectoryDownload(destinationTree, browser.sessionId, entry.path), TransferDirection.DOWNLOAD, TransferTarget.DIRECTORY,
                entry.name, entry.path, destinationTree.toString())
        } catch (e: Exception) {
            messages.value = failureOf(e)
        }
    }

    /**
     * Queues an upload; the content URI's string form is recorded as its source, and its remote path is
     * the item's path in [directory], as a download's is. Failures become the message. Once it has
     * completed, the folder is listed again if the browser still shows it.
     */
    private fun enqueueUpload(request: TransferRequest, target: TransferTarget, uri: Uri, name: String, directory: String) {
        val id = try {
            stream.transfers.enqueue(request, TransferDirection.UPLOAD, target, name, RemotePaths.resolve(directory, name), uri.toString())
        } catch (e: Exception) {
            messages.value = failureOf(e)
            return
        }
        viewModelScope.launch {
            // A transfer cleared from the list first ends the wait.
            val done = stream.transfers.items.first { items -> items.none { it.id == id && it.phase != TransferStatus.COMPLETED } }
            val browser = browserState.value
            if (done.any { it.id == id } && browser?.sessionId == request.sessionId && browser.currentPath == directory) refreshRemoteBrowser()
        }
    }

    /** Shows the start of the file [path] of the browser's session in the app: its text, or that it is binary. */
    fun previewRemoteFile(path: String) {
        val current = browserState.value ?: return
        previewJob?.cancel()
        // Mask 30: loading, with no content, no binary mark and no error yet.
        browserState.update { it?.copy(preview = RemotePreviewUiState(path, null, false, null, 30)) }
        previewJob = viewModelScope.launch {
            val preview = try {
                val text = withContext(Dispatchers.IO) { CleanupAction(path)(stream.sftpSession(current.sessionId)) } as RemoteTextPreview?
                RemotePreviewUiState(path, text, text == null, null, 16)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                RemotePreviewUiState(path, null, false, editorLoadMessage(path, e), 12)
            }
            browserState.update { state -> if (state?.sessionId == current.sessionId && state.preview?.path == path) state.copy(preview = preview) else state }
        }
    }

    fun dismissRemotePreview() {
        // The job is cancelled before the pending request is cleared from the state.
        previewJob?.cancel()
        previewJob = null
        browserState.update { it?.copy(preview = null) }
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
            // The browser is titled with the host of the transfer's session.
            val title = stream.runtimes[sessionId]?.profile?.name ?: transfer.displayName
            browserState.value = RemoteBrowserState(sessionId, title, directory, false, null)
        }
        val earlier = sftpJob
        earlier?.cancel()
        sftpJob = viewModelScope.launch {
            earlier?.join()
            listDirectory(sessionId, directory)
        }
    }

    // ---- remote text editor ----

    fun saveRemoteEditor(newName: String?, overwrite: Boolean) {
        val editor = remoteEditor
        val request = editor.state.value ?: return
        if (!request.isValid()) return
        // The review is dismissed and the saving state published before the job starts.
        editor.clearState()
        editor.stateFlow.value = DraftRequest.copy(request, null, true, false, false, false, false, null, 0L, 0, false, false, null, null, 457479)
        editor.retryIfFailed()
        editor.pageJob = editor.scope.launch { DraftQueryLambda(editor, request, newName, overwrite, null).invoke(this) }
    }

    fun reloadRemoteEditor() {
        val editor = remoteEditor
        val request = editor.state.value ?: return
        // Ignored while saving or loading.
        if (request.saving || request.loading) return
        editor.stateFlow.value = DraftRequest.copy(request, null, true, false, false, false, false, null, 0L, 0, false, false, null, null, 523191)
        editor.searchJob = editor.scope.launch { DraftLoadCallback(editor, request, null, 5).invoke(this) }
    }

    fun closeRemoteEditor() { remoteEditor.applyRefresh(false, false) }

    fun keepDraftAndCloseRemoteEditor() { remoteEditor.applyRefresh(false, true) }

    fun discardAndCloseRemoteEditor() { remoteEditor.applyRefresh(true, false) }

    fun reviewRemoteSave() {
        val editor = remoteEditor
        val request = editor.state.value ?: return
        // Only with unsaved changes and no review shown; at most one review job runs.
        if (!request.hasChanges() || request.pendingReview != null) return
        editor.retryJob?.cancel()
        editor.retryJob = editor.scope.launch { EditorReviewTask(editor, request).invoke(this) }
    }

    fun dismissRemoteReview() { remoteEditor.clearState() }

    fun restoreRemoteDraft() {
        val editor = remoteEditor
        val request = editor.state.value ?: return
        val stored = request.storedDraft ?: return
        if (request.saving) return
        // The version rises so the restored text counts as a new revision, stored with its own baseline.
        editor.stateFlow.value = DraftRequest.copy(request, stored.content, false, false, false, false, false, null, request.version + 1L,
            request.editable.byteLength(stored.content), false, false, DraftSource.STORED, stored.savedAt, 118267)
    }

    fun discardRemoteDraft() {
        val request = remoteEditor.state.value ?: return
        // Ignored while saving or when no stored draft exists.
        if (request.storedDraft != null && !request.saving) remoteEditor.launchLoad(request, DraftController.DROP_STORED_DRAFT)
    }

    /** Writes the editor's unsaved text to its encrypted draft now, as the app goes to the background. */
    fun flushRemoteDraft() { remoteEditor.flushDraft() }

    fun clearEditorDrafts() {
        // Started undispatched, so the deletion begins in the calling thread.
        remoteEditor.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Settings action 2 (SettingsItemLambda) posts the message over any earlier one.
            DraftControllerJob(remoteEditor, SettingsItemLambda(this@SessionViewModel, 2)::invoke, null, 7).invoke(this)
        }
    }

    companion object {
        private const val LOG_TAG = "MangoSSH"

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
