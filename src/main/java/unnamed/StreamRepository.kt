package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import website.sung.mangossh.R
import website.sung.mangossh.session.MoshPtyNative
import website.sung.mangossh.session.MoshSession
import website.sung.mangossh.session.SessionForegroundService

/**
 * The hub of live connections: sessions, prompts, transfers and forwards. It holds what the
 * connections need from the app (profiles from the vault, the connection defaults, whether the
 * app is in the foreground, saved secrets) and hands the connection work to the SSH layer.
 */
class StreamRepository(
    val context: Context,
    val vault: SessionSource,
    private val idProvider: ByteTagKey,
    val tsnet: TsnetManager,
    val secureStorage: SecureStorage,
    val sessionStore: SessionStore,
    val connectionPreferences: PreferenceRepository,
    val foreground: ProxyConfig,
    val lockState: AppState,
    val limits: CacheLimits,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val liveSessions = MutableStateFlow<List<LiveSession>>(emptyList())

    /** The sessions in the order they were opened; the foreground service runs while there are any. */
    @JvmField
    val sessions: StateFlow<List<LiveSession>> = liveSessions.asStateFlow()

    /** The live parts of each session, by session id. */
    val runtimes = ConcurrentHashMap<String, SessionRuntime>()

    /** The questions the connecting sessions wait on. */
    val prompts = SessionPrompts()

    /** Sessions that ended, and passwords that could not be saved. */
    val events = MutableSharedFlow<SessionEvent>(extraBufferCapacity = 16)

    /** Ids of sessions with output the user has not seen, and of sessions muted for that. */
    val unreadSessions = MutableStateFlow<Set<String>>(emptySet())
    val mutedSessions = MutableStateFlow<Set<String>>(emptySet())

    /** The connection of each open session for the file jobs, by session id. */
    val requests = ConcurrentHashMap<String, FetchRequest>()

    /** The uploads and downloads of the file browser. */
    val transfers = TransferQueue(context, scope) { lastingSftpSession(it) }

    /** The port forwards running on the sessions; a forwards-only session closes with its last forward. */
    val forwards = ForwardManager(context, scope) { sessionId ->
        if (runtimes[sessionId]?.kind == SessionKind.PORT_FORWARD) close(sessionId)
    }

    /** The remote text files of the editor: loaded and saved over SFTP, checked by SHA-256. */
    val cacheManager = CacheManager()

    /** The draft key of each session: the editor files a session's remote drafts under its host. */
    val sessionEncodings: StateFlow<List<SessionEncoding>> = liveSessions
        .map { list -> list.map { SessionEncoding(it.id, it.hostId) } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /** The keep-alive alarms; registered with the first session. */
    private val alarms by lazy { KeepAliveAlarmReceiver.register(context) }

    /** The thread typed input goes to the shells from, in order. */
    private val inputThread by lazy { HandlerThread("terminal-input").apply { start() } }

    /**
     * A live SFTP session on the connection of session [sessionId]: the one in use, or a new one
     * once that has closed. Fails with status NO_CONNECTION when the session is not open.
     */
    suspend fun sftpSession(sessionId: String): SftpSession =
        (requests[sessionId] ?: throw SftpException(SftpStatus.NO_CONNECTION.code)).sftp()

    /** The SFTP session of the transfers and streams of session [sessionId], which no cancelled browser request closes. */
    suspend fun lastingSftpSession(sessionId: String): SftpSession = fetchRequest(sessionId).lastingSftp()

    /** A new id for a session of this process. */
    fun newSessionId(): Long = idProvider.invoke() as Long

    /**
     * The saved profile for [alias]: the profile with that id, else the only profile with that
     * name. Throws VaultException(INVALID) when there is none or the name is ambiguous.
     */
    fun resolveHost(alias: String): SessionRecord {
        val profiles = vault.snapshot.value.profiles as List<SessionRecord>
        profiles.firstOrNull { it.id == alias }?.let { return it }
        val named = profiles.filter { it.name == alias }
        return named.singleOrNull() ?: throw VaultException(ErrorCode2.INVALID)
    }

    /** The app's connection defaults with the profile's overrides applied. */
    fun connectionSettings(profile: SessionRecord): ConnectionSettings =
        profile.overrides.applyTo(connectionPreferences.state.value as ConnectionSettings)

    /**
     * Seconds between keepalives for [profile] right now: the setting, stretched by the background
     * multiplier while the app is not in the foreground. 0 means off.
     */
    fun keepaliveSeconds(profile: SessionRecord): Int {
        val settings = connectionSettings(profile)
        return if (foreground.isForeground()) settings.keepaliveSeconds
        else settings.keepaliveSeconds * settings.backgroundKeepaliveMultiplier
    }

    /** Saves a secret typed at a prompt under [credentialKey], off the caller's thread. */
    fun saveCredentials(password: String, credentialKey: String) {
        scope.launch {
            try {
                secureStorage.save(credentialKey, password)
            } catch (e: Exception) {
                events.emit(SessionEvent.PasswordNotSaved)
            }
        }
    }

    /** Opens a terminal on [profile]'s host; the id of the new session. */
    fun openSession(profile: SessionRecord): String = open(profile, SessionKind.TERMINAL)

    /**
     * Starts a session of [kind] to [profile]'s host and gives its id at once; the session is
     * listed as CONNECTING until it is OPEN. A terminal gets its emulator right away.
     */
    fun open(profile: SessionRecord, kind: SessionKind): String {
        val runtime = SessionRuntime(newSessionId().toString(), profile, kind)
        runtimes[runtime.id] = runtime
        if (kind == SessionKind.TERMINAL) runtime.terminal = newTerminal(runtime)
        liveSessions.update { it + LiveSession(runtime.id, profile.id, profile.name, kind, SessionState.CONNECTING, null) }
        // The service keeps the process alive while there are sessions; it stops after the last.
        SessionForegroundService.start(context)
        runtime.job = scope.launch { run(runtime) }
        return runtime.id
    }

    /** Connects an ENDED terminal again, on the same terminal. */
    fun reconnect(sessionId: String) {
        val runtime = runtimes[sessionId] ?: return
        synchronized(runtime.lock) {
            if (runtime.job?.isActive == true) return
            setState(sessionId, SessionState.RECONNECTING, null)
            runtime.job = scope.launch { run(runtime) }
        }
    }

    /** Ends session [sessionId] and removes it, with its forwards, transfers' connection and terminal. */
    fun close(sessionId: String) {
        val runtime = runtimes.remove(sessionId) ?: return
        liveSessions.update { list -> list.filter { it.id != sessionId } }
        unreadSessions.update { it - sessionId }
        mutedSessions.update { it - sessionId }
        prompts.refuseAll(sessionId)
        scope.launch {
            runtime.job?.cancelAndJoin()
            runtime.terminal?.close()
        }
    }

    /** Closes the terminals whose connection has ended. */
    fun closeEnded() {
        for (session in sessions.value) {
            if (session.state == SessionState.ENDED) close(session.id)
        }
    }

    fun markRead(sessionId: String) = unreadSessions.update { it - sessionId }

    fun setMuted(sessionId: String, muted: Boolean) = mutedSessions.update { if (muted) it + sessionId else it - sessionId }

    /** Answers a password, keyboard-interactive, passphrase or signature prompt; null refuses it. */
    fun answerPrompt(requestId: String, answers: List<String>?) = prompts.answer(requestId, answers)

    /** Answers a host key prompt: [trusted] keys are remembered for the host. */
    fun answerHostKey(requestId: String, trusted: Boolean) = prompts.answer(requestId, if (trusted) emptyList() else null)

    /** Starts [rule] on the open session [sessionId]. */
    fun startForward(rule: PortForwardRule, sessionId: String) {
        val client = runtimes[sessionId]?.client() ?: return
        scope.launch { forwards.start(sessionId, client, rule) }
    }

    fun stopForward(sessionId: String, ruleId: String) = forwards.stop(sessionId, ruleId)

    /** Starts the running forwards of [rule] again as it now reads, each on the session it runs on. */
    fun restartForward(rule: PortForwardRule) {
        for (entry in forwards.forwards.value) {
            if (entry.id != rule.id || entry.status != ForwardStatus.ACTIVE) continue
            val client = runtimes[entry.sessionId]?.client() ?: continue
            scope.launch { forwards.restart(entry.sessionId, client, rule) }
        }
    }

    /** The content URI the media player reads [path] of session [sessionId] through. */
    fun streamUri(sessionId: String, path: String): Uri = Uri.Builder().scheme("content")
        .authority(context.packageName + ".remotestream").appendPath(sessionId).appendPath(path).build()

    suspend fun readEditableText(sessionId: String, path: String): EditableRemoteText =
        TransferController(EDITOR_TIMEOUT_MILLIS).use { cacheManager.loadText(fetchRequest(sessionId), path, it) }

    suspend fun saveEditableText(sessionId: String, file: EditableRemoteText, text: String, newName: String?, force: Boolean) =
        TransferController(EDITOR_TIMEOUT_MILLIS).use { cacheManager.save(fetchRequest(sessionId), file, text, newName, force, it) }

    /** A line for the app log from the connection layer. */
    fun onMessage(message: String) {
        Log.i(LOG_TAG, message)
    }

    private fun fetchRequest(sessionId: String): FetchRequest =
        requests[sessionId] ?: throw SftpException(SftpStatus.NO_CONNECTION.code)

    private fun setState(sessionId: String, state: SessionState, error: Throwable?) {
        liveSessions.update { list -> list.map { if (it.id == sessionId) it.copy(state = state, error = error) else it } }
    }

    /** An 80x24 terminal whose typed bytes go to the session's mosh client or shell once it has one. */
    private fun newTerminal(runtime: SessionRuntime): org.connectbot.terminal.a {
        val behaviour = TerminalSettingsStore(context, TerminalSettingsStore.BEHAVIOUR).state.value as ThemeState
        val terminal = org.connectbot.terminal.a(80, 24, behaviour.scrollbackLines, Handler(Looper.getMainLooper()), Handler(inputThread.looper))
        terminal.f = { data ->
            val mosh = runtime.moshSession
            if (mosh != null) {
                write(mosh, data)
            } else {
                runtime.sessionChannel?.let {
                    it.send(data)
                    runtime.sshSentAt = System.nanoTime()
                }
            }
        }
        // A new size of the terminal goes to the shell as its window size, or to the mosh client.
        terminal.updateCallback = { size ->
            val resize = website.sung.mangossh.session.ResizeCoroutine(runtime, null) as suspend (Any?, Any?) -> Any?
            scope.launch { resize((size as org.connectbot.terminal.TerminalSize).columns, size.rows) }
        }
        TerminalRowPainter.attach(terminal)
        return terminal
    }

    /** Connects, runs the session until it ends, and lists how it ended. */
    private suspend fun run(runtime: SessionRuntime) {
        val error = try {
            val client = connect(runtime)
            serve(runtime, client)
        } catch (e: CancellationException) {
            withContext(NonCancellable) { disconnect(runtime) }
            throw e
        } catch (e: Exception) {
            e
        }
        disconnect(runtime)
        if (runtimes[runtime.id] !== runtime) return
        if (runtime.kind == SessionKind.TERMINAL) {
            setState(runtime.id, SessionState.ENDED, error)
        } else {
            runtimes.remove(runtime.id, runtime)
            liveSessions.update { list -> list.filter { it.id != runtime.id } }
        }
        events.emit(SessionEvent.Ended(runtime.id, error))
    }

    /**
     * Connects to the profile's host through its jump hosts, each authenticated as its own
     * profile says, and gives the authenticated session to the host.
     */
    private suspend fun connect(runtime: SessionRuntime): SshClientSession {
        val snapshot = vault.loadSnapshot().second
        val profiles = snapshot.profiles as List<SessionRecord>
        var jump: HostConnection? = null
        for (jumpId in runtime.profile.jumpHosts) {
            val jumpProfile = profiles.firstOrNull { it.id == jumpId }
                ?: throw SshConnectException(ConnectionStage.CONNECT, "Jump host $jumpId is not saved")
            jump = connectHost(runtime, jumpProfile, jump, snapshot)
        }
        return connectHost(runtime, runtime.profile, jump, snapshot).requireSession()
    }

    private suspend fun connectHost(runtime: SessionRuntime, profile: SessionRecord, jump: HostConnection?, snapshot: VaultSnapshot): HostConnection {
        val settings = connectionSettings(profile)
        val known = KnownHosts(profile.host, profile.port, (snapshot.knownHosts as List<KnownHostEntry>).filter { it.host == profile.host && it.port == profile.port })
        // Only the first hop takes the route; later hops go through the one before.
        val proxy = if (jump == null && profile.route == RouteType.TSNET) tsnet.connect().also { runtime.proxy = it } else null
        val connection = HostConnection(profile.host, profile.port, jump, proxy?.proxyConfig, known, profile.legacyAlgorithms, scope, profile.compression)
        runtime.connections.add(connection)
        val prompter = prompter(runtime, profile, snapshot)
        val timeout = settings.connectTimeoutSeconds * 1000L
        @Suppress("UNCHECKED_CAST")
        val action = SshConnectAction(connection, runtime.id.toLong(), timeout, known, known.algorithms, prompter, null) as suspend () -> Any?
        runtime.links.add(action() as Job)
        val client = connection.requireSession()
        val auth = authentication(profile, snapshot)
        val keys = listOfNotNull(auth?.keyId?.let { id -> (snapshot.keys as List<KeyEntry>).firstOrNull { it.id == id } })
        val handler = SessionAuthHandler(prompter, keys) { banner -> runtime.terminal?.let { writeNotice(it, banner) } }
        val result = client.authenticate(auth?.username?.takeIf { it.isNotBlank() } ?: profile.user, handler)
        if (result != AuthSuccess2) throw SshConnectException(ConnectionStage.AUTHENTICATION, result.toString())
        prompter.rememberedPassword?.let { saveCredentials(it, credentialKey(profile)) }
        record(connection, profile)
        return connection
    }

    private fun authentication(profile: SessionRecord, snapshot: VaultSnapshot): TrackRef? =
        profile.authenticationId?.let { id -> (snapshot.authentications as List<TrackRef>).firstOrNull { it.id == id } }

    private fun prompter(runtime: SessionRuntime, profile: SessionRecord, snapshot: VaultSnapshot): ConnectionPrompts {
        val auth = authentication(profile, snapshot)
        val password = auth?.password ?: try {
            secureStorage.load(credentialKey(profile))
        } catch (e: Exception) {
            null
        }
        val keyName = auth?.keyId?.let { id -> (snapshot.keys as List<KeyEntry>).firstOrNull { it.id == id }?.name }
        val type = if (profile.protocol == ConnectionProtocol.MOSH) HostType.MOSH else HostType.SSH
        val saved = if (password != null || keyName != null) SavedCredentials(password, keyName) else null
        return ConnectionPrompts(prompts, context, runtime.id, saved, HostConfig(profile.name, type))
    }

    /**
     * Stores the host keys [connection] trusts, in place of those kept for its server, and counts
     * the connection in the profile's usage (for the recent and most-used host orders).
     */
    private suspend fun record(connection: HostConnection, profile: SessionRecord) {
        val known = connection.knownHosts
        try {
            vault.update { snapshot ->
                val others = (snapshot.knownHosts as List<KnownHostEntry>).filter { it.host != known.host || it.port != known.port }
                val profiles = (snapshot.profiles as List<SessionRecord>).map {
                    if (it.id != profile.id) it
                    else SessionRecord.`copy$default`(it, null, null, null, false, 0, System.currentTimeMillis(), it.useCount + 1, KEEP_ALL_BUT_USAGE)
                }
                VaultSnapshot(8, profiles, snapshot.keys, others + known.entries, snapshot.snippets, snapshot.portForwards, snapshot.webDavConfig, snapshot.authentications)
            }
        } catch (e: VaultException) {
            // The session works on; the key is asked for again next time.
            Log.w(LOG_TAG, "Known hosts of ${known.host}:${known.port} not saved", e)
        }
    }

    /**
     * Runs the connected session: a terminal gets its shell (on a Mosh host, its mosh client), and every
     * session its keep-alives, until the shell exits (null) or the connection is lost (the error).
     */
    private suspend fun serve(runtime: SessionRuntime, client: SshClientSession): Throwable? = coroutineScope {
        val connection = client.connection ?: throw SshConnectException(ConnectionStage.CLOSED, null)
        requests[runtime.id] = FetchRequest(client)
        val keepAlive = launch { keepAlive(runtime, client) }
        val ended = if (runtime.kind == SessionKind.TERMINAL && runtime.profile.protocol == ConnectionProtocol.MOSH) {
            // The terminal runs on the mosh client; the SSH connection stays beside it for forwards and files.
            val mosh = startMosh(runtime, connection)
            setState(runtime.id, SessionState.OPEN, null)
            startForwards(runtime, client)
            val output = launch(Dispatchers.IO) { pumpMosh(runtime, mosh) }
            try {
                output.join()
            } catch (e: CancellationException) {
                // Closed: the client quits, which ends its output.
                endMosh(runtime)
                throw e
            }
            if (mosh.exitCode() == 0) null else SshConnectException(ConnectionStage.CLOSED, "Connection lost")
        } else if (runtime.kind == SessionKind.TERMINAL) {
            val shell = openShell(runtime, client)
            setState(runtime.id, SessionState.OPEN, null)
            startForwards(runtime, client)
            shell.start(this).join()
            val status = shell.session.exitStatus.await()
            if (status != null || !connection.closed) null else SshConnectException(ConnectionStage.CLOSED, "Connection lost")
        } else {
            setState(runtime.id, SessionState.OPEN, null)
            connection.readerJob?.join()
            SshConnectException(ConnectionStage.CLOSED, "Connection lost")
        }
        keepAlive.cancel()
        coroutineContext[Job]?.cancelChildren()
        ended
    }

    /** A shell with a pty of the terminal's size, the agent forwarded when the profile asks for it. */
    private suspend fun openShell(runtime: SessionRuntime, client: SshClientSession): TerminalShell {
        val terminal = runtime.terminal ?: throw IllegalStateException("No terminal")
        val channel = client.openSession() ?: throw SshConnectException(ConnectionStage.CHANNEL, "No session channel")
        val agent = runtime.profile.agent
        if (agent != null && agent.agentForwarding) {
            client.connection?.agentRequestHandler = KeyAgent(agentKeys(runtime, agent), agent, prompterOf(runtime))
            channel.request("auth-agent-req@openssh.com", true, ByteArray(0))
        }
        val size = terminal.J
        val type = connectionSettings(runtime.profile).terminalType.id
        if (!channel.requestPty(type, size.columns, size.rows) || !channel.requestShell()) {
            channel.close()
            throw SshConnectException(ConnectionStage.CHANNEL, "The server refused the shell")
        }
        val shell = TerminalShell(channel, terminal) {
            runtime.sshReceivedAt = System.nanoTime()
            if (runtime.id !in mutedSessions.value) unreadSessions.update { it + runtime.id }
        }
        runtime.sessionChannel = shell
        workspaceCommand(runtime.profile.startup)?.let { shell.send((it + "\r").toByteArray()) }
        snippet(runtime.profile)?.let { shell.send((if (it.sendEnter) it.command + "\r" else it.command).toByteArray()) }
        return shell
    }

    /**
     * Runs the host's mosh server command (the default one without it) over SSH and starts the mosh client on the
     * port and key it announces, with the terminal's type and size and the unpacked terminfo. Where the client can't
     * start, the terminal says the Mosh runtime is missing and the session ends with MOSH_RUNTIME_MISSING.
     */
    private suspend fun startMosh(runtime: SessionRuntime, connection: SshSession): MoshSession {
        val terminal = runtime.terminal ?: throw IllegalStateException("No terminal")
        val info = connection.startMoshServer(runtime.profile.moshCommand)
        val mosh = try {
            val terminfo = MoshRuntimeProvider(context, 1).extractTerminfo()
            val size = terminal.J
            MoshPtyNative.INSTANCE.start(runtime.profile.host, info.port, info.key, connectionSettings(runtime.profile).terminalType.id,
                terminfo.path, size.columns, size.rows)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "The mosh client did not start", e)
            writeNotice(terminal, context.getString(R.string.mosh_runtime_missing))
            throw MoshBootstrapException(ConnectErrorCode.MOSH_RUNTIME_MISSING)
        } finally {
            info.key.fill('0')
        }
        runtime.state = ConnectionProtocol.MOSH
        runtime.moshSession = mosh
        return mosh
    }

    /** Shows the mosh client's output on the terminal until it ends. */
    private fun pumpMosh(runtime: SessionRuntime, mosh: MoshSession) {
        val terminal = runtime.terminal ?: return
        val buffer = ByteArray(8192)
        try {
            while (true) {
                val count = mosh.input.read(buffer)
                if (count < 0) break
                terminal.writeInput(buffer, 0, count)
                if (runtime.id !in mutedSessions.value) unreadSessions.update { it + runtime.id }
            }
        } catch (e: java.io.IOException) {
            // The client's output was closed.
        }
    }

    /** Writes [data] to the mosh client; false once it can't take it. */
    private fun write(mosh: MoshSession, data: Any?): Boolean = try {
        mosh.output.write(data as ByteArray)
        mosh.output.flush()
        true
    } catch (e: java.io.IOException) {
        false
    }

    /** Quits the mosh client with its exit sequence, then releases it; the terminal goes back to SSH. */
    private fun endMosh(runtime: SessionRuntime) {
        val mosh = runtime.moshSession ?: return
        runtime.moshSession = null
        runtime.state = ConnectionProtocol.SSH
        mosh.shutdownWith { write(mosh, it) }
    }

    /** The tmux command that starts the shell in the host's workspace; null without one. */
    private fun workspaceCommand(startup: HostOptions?): String? {
        fun quoted(name: String) = "'" + name.replace("'", "'\\''") + "'"
        return when (startup?.mode) {
            TmuxMode.CREATE -> "tmux new-session -s " + quoted(startup.sessionName)
            TmuxMode.ATTACH -> "tmux attach-session -t " + quoted(startup.attachSessionName ?: startup.sessionName)
            TmuxMode.CREATE_OR_ATTACH -> "tmux new-session -A -s " + quoted(startup.sessionName)
            else -> null
        }
    }

    private fun prompterOf(runtime: SessionRuntime): ConnectionPrompts = prompter(runtime, runtime.profile, vault.snapshot.value)

    /** The profile's agent keys that could be unlocked, asking for passphrases not saved. */
    private suspend fun agentKeys(runtime: SessionRuntime, agent: OptionsHolder): List<SshKeyPair> {
        val prompter = prompterOf(runtime)
        val keys = vault.snapshot.value.keys as List<KeyEntry>
        return agent.agentKeys.mapNotNull { id -> keys.firstOrNull { it.id == id } }.mapNotNull { unlock(it, prompter) }
    }

    private suspend fun unlock(entry: KeyEntry, prompter: ConnectionPrompts): SshKeyPair? {
        var passphrase = entry.passphrase
        var incorrect = false
        while (true) {
            try {
                return SshKeyPair.parse(entry.privateKey, passphrase).withCertificate(entry.publicKey)
            } catch (e: PassphraseRequiredException) {
            } catch (e: IncorrectPassphraseException) {
                incorrect = true
            } catch (e: Exception) {
                Log.w(LOG_TAG, "Key ${entry.name} is not usable", e)
                return null
            }
            passphrase = prompter.passphraseFor(entry, incorrect) ?: return null
        }
    }

    private fun snippet(profile: SessionRecord): SnippetEntry? =
        profile.snippetId?.let { id -> (vault.snapshot.value.snippets as List<SnippetEntry>).firstOrNull { it.id == id } }

    /** Starts the host's forwards that start with a connection. */
    private fun startForwards(runtime: SessionRuntime, client: SshClientSession) {
        for (rule in vault.snapshot.value.portForwards as List<PortForwardRule>) {
            if (rule.hostId == runtime.profile.id && rule.startOnConnection) scope.launch { forwards.start(runtime.id, client, rule) }
        }
    }

    /**
     * Sends a keep-alive each time its alarm goes off, while keep-alives are on; one the server
     * does not answer ends the session.
     */
    private suspend fun keepAlive(runtime: SessionRuntime, client: SshClientSession) {
        while (true) {
            val seconds = keepaliveSeconds(runtime.profile)
            val fired = CompletableDeferred<Unit>()
            runtime.alarm = alarms.schedule((if (seconds > 0) seconds else KEEPALIVE_RECHECK_SECONDS) * 1000L) { fired.complete(Unit) }
            try {
                fired.await()
            } finally {
                runtime.alarm?.invoke()
            }
            if (seconds <= 0) continue
            try {
                val answer = client.keepAlive()
                if (answer !is ElapsedError && answer !== KeepAliveSkipped) runtime.sshConfirmedAt = System.nanoTime()
            } catch (e: CancellationException) {
                if (!currentCoroutineContext().isActive) throw e
                throw SshConnectException(ConnectionStage.KEEPALIVE, "The server did not answer")
            }
        }
    }

    /** Ends the connections of [runtime], the host's first, and what was opened for them. */
    private suspend fun disconnect(runtime: SessionRuntime) {
        runtime.alarm?.invoke()
        endMosh(runtime)
        runtime.sessionChannel?.close()
        runtime.sessionChannel = null
        forwards.stopAll(runtime.id)
        requests.remove(runtime.id)?.closed?.set(true)
        for (link in runtime.links.reversed()) link.cancelAndJoin()
        runtime.links.clear()
        for (connection in runtime.connections.reversed()) {
            connection.activeSession.getAndSet(null)?.disconnect()
        }
        runtime.connections.clear()
        runtime.proxy?.close()
        runtime.proxy = null
    }

    /** Writes a notice of the app on its own line of [terminal]. */
    private fun writeNotice(terminal: org.connectbot.terminal.a, text: String) {
        val bytes = ("\r\n[MangoSSH] " + text.trimEnd().replace("\r\n", "\n").replace("\n", "\r\n") + "\r\n").toByteArray()
        terminal.writeInput(bytes, 0, bytes.size)
    }

    private companion object {
        const val LOG_TAG = "MangoSSH"
        const val EDITOR_TIMEOUT_MILLIS = 30000L
        /** How often a session with keep-alives off looks at the setting again. */
        const val KEEPALIVE_RECHECK_SECONDS = 60
        /** The SessionRecord.copy mask that replaces only lastUsed and useCount. */
        const val KEEP_ALL_BUT_USAGE = 0x3FFFFF and (1 shl 18).inv() and (1 shl 19).inv()

        fun credentialKey(profile: SessionRecord) = "password:" + profile.id
    }
}

/** The authentication of one connection: the profile's key, then its password or prompts; banners go to [banner]. */
class SessionAuthHandler(
    prompts: ConnectionPrompts,
    keys: List<KeyEntry>,
    private val banner: (String) -> Unit,
) : AuthHandler(prompts) {
    private val keyAuth = KeyAuthHandler(prompts, keys, prompts)

    override suspend fun loadIdentities(): List<Identity> = keyAuth.loadIdentities()

    override suspend fun sign(key: Identity, data: ByteArray): ByteArray? = keyAuth.sign(key, data)

    override fun showBanner(message: String) = banner(message)
}
