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
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the scope or its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val inbound = ChunkedInputStream(this, session.jobState.value)
    val outbound = ChunkedInputStream(this, session.dispatcher)
    val listener = EventListener(this, 1)

    suspend fun requestChannel(channelType: String): Boolean {
        return when {
            // The result is never false: a failed request throws ChannelException instead.
            session.execute(ChannelRequestAction(session, channelType, null, 7)) -> true
            else -> throw ChannelException(ConnectionStage.CHANNEL, null)
        }
    }

    @Throws(ChannelException::class)
    suspend fun flushChannel(): Boolean {
        return when {
            session.execute(SessionAction(session, null, 2)) -> true
            else -> throw ChannelException(ConnectionStage.CHANNEL, null)
        }
    }

    @Throws(ChannelException::class)
    suspend fun writeChunk(channelId: Int, size: Int, type: String): Boolean {
        return when {
            session.sendChannelData(type, channelId, size, byteArrayOf(0)) -> true
            else -> throw ChannelException(ConnectionStage.CHANNEL, null)
        }
    }

    suspend fun readStatusCode(): Int? {
        val filter = session.statusJob.awaitStatus()
        // Returns null when the awaited status is not a StatusCode.
        return (filter as? StatusCode)?.code?.toInt()
    }

    override fun close() {
        // compareAndSet lets only the first call tear down, so the channel is released to the pool
        // once.
        if (closed.compareAndSet(false, true)) {
            // Coroutines are cancelled before the session closes.
            scope.cancel()
            session.close()
            pool.release(this)
        }
    }

    companion object {
        /**
         * The app's root composable, which MainActivity's content calls under this name; the screen
         * itself is [MainScreen].
         */
        @JvmStatic
        fun MainContent(
            viewModel: SessionViewModel,
            onUnlock: Function0<Any?>?,
            requestPermission: Function1<Any?, Any?>,
            language: AppLanguage,
            setLanguage: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int,
        ) = MainScreen.Content(viewModel, onUnlock, requestPermission, language, setLanguage, composer, changed)
    }
}
