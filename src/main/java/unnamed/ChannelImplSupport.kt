package unnamed

import java.io.Serializable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * One call waiting in a runner's queue: the caller's job (a cancelled caller's call is skipped),
 * what to do on cancellation, and the block, whose outcome completes [result].
 */
class QueuedCall(
    val job: Job?,
    val onCancel: () -> Unit,
    val block: suspend () -> Any?,
) {
    val result = CompletableDeferred<CallOutcome>()

    suspend fun execute() {
        if (job?.isCancelled == true) {
            onCancel()
            result.cancel()
            return
        }
        val actions = DeferredActions()
        try {
            val value = withContext(actions) { block() }
            result.complete(CallOutcome(value, actions))
        } catch (e: Throwable) {
            result.completeExceptionally(e)
        }
    }
}

/** What a queued call returned, and the actions it deferred until its caller resumes. */
class CallOutcome(val value: Any?, val actions: Any)

/** Actions collected while a call runs on a runner, to be run after it. */
class DeferredActions : AbstractCoroutineContextElement(DeferredActions) {
    companion object Key : CoroutineContext.Key<DeferredActions>

    val actions = ArrayList<() -> Unit>()

    fun runAll() {
        for (action in actions) action()
        actions.clear()
    }
}

/** Marks the coroutines of a runner's worker, so calls they make run directly. */
class OwnerElement(val owner: ChannelImpl) : AbstractCoroutineContextElement(OwnerElement) {
    companion object Key : CoroutineContext.Key<OwnerElement>
}

/** Requests a runner has taken but not yet answered. */
class RequestBuffer : Serializable {
    val pending = ArrayList<Any?>()
}

/** Something that runs posted actions in order: the connection's runner. */
fun interface ChannelHost {
    fun post(action: () -> Unit)
}

enum class DeliveryResult { PROCESSED, IGNORED }

/**
 * The lifecycle of one channel: it accepts an event only in the states the event's
 * [ProtocolState] may follow, runs the event's handler, and moves on.
 */
class MessageWorker(val builder: (MessageWorker) -> Unit) {
    @Volatile
    var state: ChannelState? = null

    init {
        builder(this)
    }

    /** Ends the lifecycle. */
    fun close() {
        state = ChannelState.CLOSED
    }
}

object WorkerFactory {
    @JvmStatic
    fun create(builder: (MessageWorker) -> Unit): MessageWorker = MessageWorker(builder)
}

object WorkerDispatch {
    private fun next(current: ChannelState?, event: ProtocolState): ChannelState? {
        val state = current ?: ChannelState.OPENING
        return when (event) {
            ProtocolState.OPEN_CONFIRMED -> if (state == ChannelState.OPENING) ChannelState.OPEN else null
            ProtocolState.OPEN_FAILED -> if (state == ChannelState.OPENING) ChannelState.CLOSED else null
            ProtocolState.SEND_CLOSE, ProtocolState.REJECT_OPEN -> when (state) {
                ChannelState.OPEN -> ChannelState.CLOSE_SENT
                ChannelState.OPENING -> ChannelState.CLOSED
                else -> null
            }
            ProtocolState.RECEIVE_CLOSE -> when (state) {
                ChannelState.OPEN, ChannelState.CLOSE_SENT -> ChannelState.CLOSED
                else -> null
            }
            ProtocolState.RECEIVE_REQUEST, ProtocolState.RECEIVE_EOF, ProtocolState.WINDOW_ADJUST,
            ProtocolState.READ_WINDOW, ProtocolState.SEND_DATA, ProtocolState.SEND_EOF ->
                if (state == ChannelState.OPEN || state == ChannelState.CLOSE_SENT) state else null
        }
    }

    /** Runs [message]'s handler when the worker's state allows the event, and moves the state on. */
    @JvmStatic
    suspend fun offer(worker: MessageWorker, message: ChannelStateBase): DeliveryResult {
        val target = next(worker.state, message.state) ?: return DeliveryResult.IGNORED
        val handler = message.handler
        // The handler is a suspending function of one argument in its compiled form: the
        // continuation goes as the second argument.
        if (handler != null) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> handler.invoke(worker, continuation) }
        }
        worker.state = target
        return DeliveryResult.PROCESSED
    }
}
