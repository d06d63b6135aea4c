package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Writes the connection's outgoing packets one at a time through the packet codec. A send can
 * carry actions: [send]'s onBeforeSend runs under the write lock right after its packet went
 * out, before any later packet can (NEW_KEYS installs the new outgoing keys there), and
 * onAfterSend once the lock is released. A failed write is reported to onFailure and rethrown.
 */
class PacketRouter(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val codec: SshTransport,
    val onFailure: (Throwable) -> Unit,
) {
    private val lock = Mutex()

    @Volatile
    var closed = false
        private set

    /** Completed once this side's first KEXINIT went out; packets are read only after it. */
    val kexInitSent = kotlinx.coroutines.CompletableDeferred<Unit>()

    /** While a re-key runs, higher-layer packets (50 and up) wait for NEW_KEYS (RFC 4253 7.1). */
    @Volatile
    private var rekeyDone: kotlinx.coroutines.CompletableDeferred<Unit>? = null

    suspend fun send(
        type: Int,
        payload: ByteArray = EMPTY,
        onBeforeSend: ((SshTransport) -> Unit)? = null,
        onAfterSend: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        flush: Boolean = true,
    ) {
        try {
            while (true) {
                if (type >= 50) rekeyDone?.await()
                val sent = lock.withLock {
                    if (closed) throw KeyParseException("Connection closed", null)
                    if (type >= 50 && rekeyDone?.isCompleted == false) return@withLock false
                    codec.writePacket(type, payload)
                    onBeforeSend?.invoke(codec)
                    if (type == 20 && !kexInitSent.complete(Unit)) rekeyDone = kotlinx.coroutines.CompletableDeferred()
                    if (type == 21) rekeyDone?.complete(Unit)
                    true
                }
                if (sent) break
            }
        } catch (e: Throwable) {
            onError?.invoke(e)
            if (e !is kotlinx.coroutines.CancellationException) onFailure(e)
            throw e
        }
        onAfterSend?.invoke()
    }

    suspend fun write(type: Int, payload: ByteArray) = send(type, payload)

    /** Refuses later sends; a send already writing finishes first. */
    suspend fun shutdown() {
        lock.withLock { closed = true }
        rekeyDone?.complete(Unit)
    }

    companion object {
        private val EMPTY = ByteArray(0)

        @JvmStatic
        suspend fun shutdown(router: PacketRouter) = router.shutdown()
    }
}

typealias PacketWriter = PacketRouter
typealias PacketDispatcher = PacketRouter

/** The channel data send's callbacks, which have nothing to do (R8 merged them as kinds 9, 10 and 11). */
class PacketCallback(val kind: Byte) : (Any?) -> Unit, () -> Unit {
    override fun invoke(argument: Any?) {}

    override fun invoke() {}
}
