package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import website.sung.mangossh.session.MoshSession

/** What a session is for: a terminal, the file browser's connection, or a connection for port forwards alone. */
enum class SessionKind { TERMINAL, FILE_TRANSFER, PORT_FORWARD }

/**
 * Where a session stands. A terminal whose connection ended stays ENDED in the list, with the
 * reason, until it is reconnected or closed; other sessions leave the list when they end.
 */
enum class SessionState { CONNECTING, OPEN, RECONNECTING, ENDED }

/** One session as the screens list it; [error] says why an ENDED session ended (null: the shell exited). */
data class LiveSession(
    val id: String,
    val hostId: String,
    val name: String,
    val kind: SessionKind,
    val state: SessionState,
    val error: Throwable?,
)

/** The key a session's remote text drafts are filed under: the session's host. */
data class SessionEncoding(@JvmField val sessionId: String, @JvmField val encoding: String)

/** What the screens tell the user about the sessions. */
sealed class SessionEvent {
    /** Session [sessionId] ended; [error] is null when its shell exited. */
    data class Ended(val sessionId: String, val error: Throwable?) : SessionEvent()

    /** A password typed with "remember" on could not be saved. */
    object PasswordNotSaved : SessionEvent()
}

/**
 * The live parts of one session: its connections (jump hosts first, the host last), the tailnet
 * proxy it goes through, its terminal and shell, and the job that runs it. [state] is the
 * transport the terminal runs on: the SSH channel (SSH) or a mosh session (MOSH).
 */
class SessionRuntime(
    val id: String,
    val profile: SessionRecord,
    val kind: SessionKind,
) {
    val lock = Any()
    @Volatile var state: ConnectionProtocol = ConnectionProtocol.SSH
    val connections = CopyOnWriteArrayList<HostConnection>()
    /** The jobs that hold the connections open; cancelling one disconnects its connection. */
    val links = CopyOnWriteArrayList<Job>()
    @Volatile var proxy: SessionPool? = null
    @Volatile var job: Job? = null
    @Volatile var terminal: org.connectbot.terminal.a? = null
    @Volatile var sessionChannel: TerminalShell? = null
    @Volatile var moshSession: MoshSession? = null
    /** Cancels the pending keep-alive alarm. */
    @Volatile var alarm: (() -> Any?)? = null
    /** System.nanoTime() of the last bytes sent to the shell, the last output from it, and the last keep-alive answered; null before the first. */
    @Volatile var sshSentAt: Long? = null
    @Volatile var sshReceivedAt: Long? = null
    @Volatile var sshConfirmedAt: Long? = null

    /** The connected session to the host, once there is one. */
    fun client(): SshClientSession? = connections.lastOrNull()?.activeSession?.get()
}
