package unnamed

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The connection of one session as the file jobs use it: its SSH client, the SFTP sessions open
 * on it ([pool]) and whether the session has closed.
 */
class FetchRequest(private val client: SshClientSession) {
    val closed = AtomicBoolean()
    val pool = CopyOnWriteArrayList<SftpSession>()

    fun session(): SshClientSession = client

    /**
     * A new SFTP session on the connection, kept in [into] until it closes. Its opening is not
     * cancelled with the caller, who leaves it in [into]: the confirmation of a channel open given
     * up would reach no channel, and the connection ends on it.
     */
    suspend fun openSftp(into: MutableList<SftpSession> = pool): SftpSession {
        if (closed.get()) throw SftpException(SftpStatus.NO_CONNECTION.code)
        return withContext(NonCancellable) {
            when (val result = client.openSftp()) {
                is SftpSuccess -> SftpSession(result.value as SftpChannel) { into.remove(it) }.also { into.add(it) }
                is SftpErrorResult -> throw IOException("SFTP session failed to open", result.error)
                is SftpResult.Failure -> throw IOException(result.message ?: "SFTP session failed to open")
                else -> throw IOException("SFTP session failed to open")
            }
        }
    }

    /**
     * The SFTP session in use, or a new one when none is open: a request cancelled under way closes
     * the session it ran on.
     */
    suspend fun sftp(): SftpSession = pool.firstOrNull { it.isOpen } ?: openSftp()

    /** The SFTP session of the transfers and streams, apart from [sftp]'s, which a cancelled request closes under them. */
    private val lasting = CopyOnWriteArrayList<SftpSession>()
    private val lastingLock = Mutex()

    suspend fun lastingSftp(): SftpSession = lastingLock.withLock { lasting.firstOrNull { it.isOpen } ?: openSftp(lasting) }
}
