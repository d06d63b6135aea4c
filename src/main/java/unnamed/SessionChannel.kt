/*
 * Wraps an SSH channel with two chunked input streams, one over stdout and one over stderr, plus
 * an event listener and an IO coroutine scope that survives failed children. Each request method
 * sends one channel request and returns true on success. If the request fails, it throws
 * SshConnectException tagged with the CHANNEL stage. close cancels the scope, closes the channel
 * and hands this wrapper back to the pool.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class SessionChannel(
    val session: SshChannel,
    val pool: ConnectionPool
) : Closeable {

    val closed = AtomicBoolean(false)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val inbound = ChunkedInputStream2(this, session.stdout)
    val outbound = ChunkedInputStream2(this, session.stderr)
    val listener = EventListener(this, 1)

    suspend fun requestChannel(channelType: String): Boolean {
        return when {
            // The result is never false: a failed request throws SshConnectException instead.
            session.sendRequest(ChannelRequestAction(session, channelType, null, 7)) -> true
            else -> throw SshConnectException(ConnectionStage.CHANNEL, null)
        }
    }

    @Throws(SshConnectException::class)
    suspend fun flushChannel(): Boolean {
        return when {
            session.sendRequest(SessionAction(session, null, 2)) -> true
            else -> throw SshConnectException(ConnectionStage.CHANNEL, null)
        }
    }

    @Throws(SshConnectException::class)
    suspend fun writeChunk(channelId: Int, size: Int, type: String): Boolean {
        return when {
            // Sends a pty request with the terminal type, the two integers and a single zero byte
            // as the mode data.
            session.requestPty(type, channelId, size, byteArrayOf(0)) -> true
            else -> throw SshConnectException(ConnectionStage.CHANNEL, null)
        }
    }

    suspend fun readStatusCode(): Int? {
        val filter = session.events.receiveCatching().getOrNull()
        // Returns null when the awaited event is not an ExitStatusEvent.
        return (filter as? ExitStatusEvent)?.status
    }

    override fun close() {
        // compareAndSet lets only the first close call run, even across threads, so the pool
        // receives this instance at most once.
        if (closed.compareAndSet(false, true)) {
            scope.cancel()
            session.close()
            pool.invoke(this)
        }
    }
}
