package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

// The lifecycle events of forwarding and agent channels and the steps they run (R8 merged the
// steps into lambda classes with a kind byte; each is its own class here).

typealias ConfigKey = CoroutineScope
typealias ChannelForwarder = DirectChannel

/** What the server sent on a direct channel, as a jump host transport reads it. */
val DirectChannel.incoming get() = pendingData

/** The server's number of a direct channel, which is the number the channel keeps. */
val DirectChannel.remoteId: Int get() = channelId

val CoroutineScope.context: CoroutineContext get() = coroutineContext

object LoggerProvider {
    @JvmStatic
    fun forClass(type: Class<*>): Logger = LoggerFactory.getLogger(type)
}

/**
 * A channel's flow-control window towards the server: [available] bytes may be sent; the server
 * adds with window adjustments.
 */
class WindowBuffer(val minimum: Int, val maximumPacketSize: Int, newWindow: Long) {
    @Volatile
    var available: Long = newWindow

    var size: Long
        get() = available
        set(value) {
            available = value
        }
}

/** A scope of its own for a channel's jobs, cancelled with the channel. */
class TaskRunner2(parent: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext = parent + SupervisorJob(parent[Job])

    fun start(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

    fun onCompletion(handler: (Throwable?) -> Unit, dispatcher: Any?) {
        coroutineContext[Job]!!.invokeOnCompletion(handler)
    }

    fun cancel() = coroutineContext.cancel()

    /** Cancels the runner's jobs; [awaitIdle] then waits for them to end. */
    fun stop() = cancel()

    /** Suspends [continuation] until the runner's job and all its children have ended. */
    @Suppress("UNCHECKED_CAST")
    fun awaitIdle(continuation: Continuation<Any?>): Any? {
        val job = coroutineContext[Job]!!
        return suspend { job.join() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** Starts [block] in [scope]: the agent channel's read job. */
fun createLazyOrEager(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

class StartForwardingEvent(handler: LifecycleHandler) :
    ChannelStateBase(ProtocolState.RECEIVE_REQUEST, setOf(CloseAction.DELIVER_DATA), ParseMode.LOCAL_COMMAND, handler, 0)

class CloseReceivedEvent(handler: LifecycleHandler) :
    ChannelStateBase(ProtocolState.RECEIVE_CLOSE, setOf(CloseAction.CLOSE_CHANNEL), ParseMode.PARSED_PACKET, handler, 0)

class DataReceivedEvent(handler: LifecycleHandler) :
    ChannelStateBase(ProtocolState.RECEIVE_REQUEST, setOf(CloseAction.DELIVER_DATA), ParseMode.PARSED_PACKET, handler, 0)

class CloseSendEvent(handler: LifecycleHandler) :
    ChannelStateBase(ProtocolState.SEND_CLOSE, setOf(CloseAction.SEND_CLOSE), ParseMode.LOCAL_COMMAND, handler, 0)

class EofReceivedEvent(handler: LifecycleHandler) :
    ChannelStateBase(ProtocolState.RECEIVE_EOF, setOf(CloseAction.CLOSE_INBOUND_STREAMS), ParseMode.PARSED_PACKET, handler, 0)

class WindowAdjustEvent(handler: LifecycleHandler) :
    ChannelStateBase(ProtocolState.WINDOW_ADJUST, setOf(CloseAction.DELIVER_DATA), ParseMode.PARSED_PACKET, handler, 0)

class DataSendEvent(handler: LifecycleHandler) :
    ChannelStateBase(ProtocolState.SEND_DATA, setOf(CloseAction.DELIVER_DATA), ParseMode.LOCAL_COMMAND, handler, 0)

class EofSendEvent(handler: LifecycleHandler) :
    ChannelStateBase(ProtocolState.SEND_EOF, setOf(CloseAction.SEND_CLOSE), ParseMode.LOCAL_COMMAND, handler, 0)

/**
 * Kind 0: forwarding starts (the channel's lock is not held while it runs); kind 1: the server
 * closed it.
 */
class ForwardTask(val direct: DirectChannel, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        if (kind != 0) {
            direct.pendingData.close()
            direct.finished.close()
            direct.session.checkAllChannelsClosed(direct.channelId)
        }
    }
}

/** Data from the server goes to whoever reads the channel; the server may send as much again. */
class DataReceiveTask(val direct: DirectChannel, val bytes: ByteArray, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        direct.pendingData.trySend(bytes)
        direct.session.sendWindowAdjust(direct.remoteId, bytes.size)
    }
}

/** Sends CLOSE; on a connection that has already ended there is nothing left to close. */
class CloseSendTask(val direct: DirectChannel, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        try {
            direct.session.sendChannelClose(direct.remoteId)
        } catch (e: Exception) {
            if (e is java.util.concurrent.CancellationException) throw e
            DirectChannel.log.debug("CLOSE not sent on forwarding channel ${direct.channelId}: ${e.message}")
        }
    }
}

class EofReceiveTask(val direct: DirectChannel, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        direct.pendingData.close()
    }
}

class WindowAdjustTask(val direct: DirectChannel, val bytes: Long, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        direct.window.available += bytes
        direct.windowAdjustments.trySend(Unit)
    }
}

class EofSendTask(val direct: DirectChannel, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        direct.eofSent = true
        direct.session.sendChannelEof(direct.remoteId)
    }
}

/** Sends as much of [data] from [offset] as the window and packet size allow; [chunk] says how much. */
class DirectSendTask(
    val chunk: Ref.IntRef,
    val direct: DirectChannel,
    val data: ByteArray,
    val offset: Ref.IntRef,
    completion: Any?,
    val kind: Int,
) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        val length = minOf((data.size - offset.element).toLong(), minOf(direct.window.available, direct.maxPacketSize.toLong())).toInt()
        chunk.element = length
        if (length != 0) {
            direct.session.sendChannelData(direct.remoteId, data, offset.element, length)
            direct.window.available -= length
        }
    }
}

/** The direct channel's worker: hands each window opening to a waiting sender. */
class CoroutineWorker(val direct: DirectChannel, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        direct.finished.receiveCatching()
    }
}

/**
 * Once the channel's jobs end, nothing reads what the server still sends on it. The channel stays
 * in the connection's table until the server's CLOSE, since the server may send EOF and CLOSE for
 * it after a local stop.
 */
class ShaderFactory(val direct: DirectChannel, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        direct.pendingData.close()
    }
}

// ---- agent channel ----

/** Reads the agent's requests as they arrive. */
class DraftSaveAction(val agent: AgentChannel2, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /** Splits the server's bytes into length-prefixed agent requests and sends each reply back the same way. */
    override suspend fun invoke(scope: CoroutineScope) {
        var pending = ByteArray(0)
        for (data in agent.incomingData) {
            pending += data as ByteArray
            while (pending.size >= 4) {
                val length = uint32At(pending).toInt()
                if (pending.size - 4 < length) break
                val reply = agent.session.handler.handle(pending.copyOfRange(4, 4 + length))
                pending = pending.copyOfRange(4 + length, pending.size)
                agent.sendData(java.nio.ByteBuffer.allocate(4 + reply.size).putInt(reply.size).put(reply).array())
            }
        }
    }
}

/** Data from the server goes to the agent's reader. */
class AgentDataTask(val agent: AgentChannel2, val bytes: ByteArray, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        agent.incomingData.trySend(bytes)
    }
}

class SendEofAction(val agent: AgentChannel2, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        agent.incomingData.close()
        agent.connection.sendChannelClose(agent.remoteId)
    }
}

class AgentCloseTask(val agent: AgentChannel2, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        agent.connection.sendChannelClose(agent.remoteId)
    }
}

class ReceiveEofAction(val kind: Int, completion: Any?, val variant: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {}
}

class WindowAdjustAction(val agent: AgentChannel2, val bytes: Long, completion: Any?, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        agent.window.available += bytes
        agent.windowAdjustments.trySend(Unit)
    }
}

/** Sends as much of [data] from [offset] as the agent channel's window and packet size allow. */
class AgentSendTask(
    val chunk: Counter,
    val agent: AgentChannel2,
    val data: ByteArray,
    val offset: Counter,
    completion: Any?,
    val kind: Int,
) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        val length = minOf((data.size - offset.value).toLong(), minOf(agent.window.available, agent.maxPacketSize.toLong())).toInt()
        chunk.value = length
        if (length != 0) {
            agent.connection.sendChannelData(agent.remoteId, data, offset.value, length)
            agent.window.available -= length
        }
    }
}
