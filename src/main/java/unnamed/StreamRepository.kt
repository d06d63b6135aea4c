package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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

    /** Ids of sessions with output the user has not seen, and of sessions muted for that. */
    val unreadSessions = MutableStateFlow<Set<Long>>(emptySet())
    val mutedSessions = MutableStateFlow<Set<Long>>(emptySet())

    /** The connection of each open session for the file jobs, by session id. */
    val requests = ConcurrentHashMap<String, FetchRequest>()

    /** The uploads and downloads of the file browser. */
    val transfers = TransferQueue(context, scope) { sftpSession(it) }

    /**
     * A live SFTP session on the connection of session [sessionId]: the one in use, or a new one
     * once that has closed. Fails with status NO_CONNECTION when the session is not open.
     */
    suspend fun sftpSession(sessionId: String): SftpSession =
        (requests[sessionId] ?: throw SftpException(SftpStatus.NO_CONNECTION.code)).sftp()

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
        scope.launch { secureStorage.save(credentialKey, password) }
    }
}
