package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A channel lifecycle event's handler: a suspending function of one argument as the lifecycle
 * (and compiled callers) invoke it, with the continuation as the second argument.
 */
abstract class LifecycleHandler : (Any?, Any?) -> Any? {
    abstract suspend fun handle(argument: Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?, continuation: Any?): Any? =
        (suspend { handle(argument) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** A packet taken from the transport: the message, its sequence number and its message number. */
class PacketQueueEntry(val message: SshMessage, val sequenceNumber: Long, val length: Int)

/** A CHANNEL_REQUEST to send: recipient channel, request name, want-reply and the request struct. */
class ChannelRequestPacket(val recipient: Int, val type: String, val wantReply: Boolean, val data: ChannelOpenRequest)

/** Set when a confirmation must be refused after it was taken. */
class Latch {
    @Volatile
    var value: Boolean? = null
}

/** The next packet held back during a key exchange, once the exchange is over; else null. */
class QueueDrainTask(val connection: SshSession, val handler: ChannelPacketHandler) : suspend () -> PacketQueueEntry? {
    override suspend fun invoke(): PacketQueueEntry? =
        if (connection.registry.isKexInProgress) null else handler.packetQueue.firstOrNull()
}

/**
 * The server confirmed a channel this side opened: the channel learns the server's number,
 * window and largest packet, and its opener is released. An unusable largest packet sets
 * [latch] instead, and the channel is refused.
 */
class ChannelOpenConfirmationTask(
    val connection: SshSession,
    val pending: ChannelPending,
    val remoteChannel: Int,
    val maxPacketSize: Int?,
    val latch: Latch,
    val channelNumber: Int,
    val initialWindow: Long,
    val forwardCallback: ValueHolder,
) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        if (maxPacketSize == null) {
            latch.value = true
            return
        }
        pending.channelImpl.state = ChannelState.OPEN
        when (val channel = pending.channel) {
            is SshChannel -> channel.onConfirmed(remoteChannel, initialWindow, maxPacketSize)
            else -> {
                val direct = DirectChannel(
                    connection, connection.ioScope, remoteChannel, pending.windowSize, maxPacketSize,
                    initialWindow, pending.windowSize, pending.channelImpl,
                )
                pending.channel = direct
                connection.channels.opened(channelNumber, remoteChannel, DirectChannelHandle(direct))
                forwardCallback.value = direct
            }
        }
        @Suppress("UNCHECKED_CAST")
        (pending.deferred as kotlinx.coroutines.CompletableDeferred<Any?>).complete(
            pending.channel as? DirectChannel ?: ChannelOpenConfirmation(remoteChannel, initialWindow, maxPacketSize),
        )
    }
}

/** Refuses a confirmed channel: it is closed right away. */
class RejectChannelOpen(val connection: SshSession, val remoteChannel: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        connection.sendChannelClose(remoteChannel)
    }
}

/** The request a channel received, as its handlers read it. */
class RequestContext(val request: ChannelRequestParser)

/** Handles a request on a session channel and answers it when the server wants an answer. */
class SshRequestCoroutine(
    val context: RequestContext,
    val request: ChannelRequestParser,
    val handle: ChannelHandle,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val channel = handle.channel
        val accepted = channel.receiveRequest(request)
        if (request.wantReply != 0 && accepted) channel.transport.sendChannelSuccess(channel.recipientChannel)
    }
}

/** A lifecycle handler running [action]. */
class RetryAction(val action: suspend () -> Unit) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) = action()
}

/**
 * A request on a channel that takes none (kind 0 direct-tcpip, 1 agent): it is dropped unanswered, since the handler
 * holds only the request, not the channel's transport.
 */
class RequestAction(val context: RequestContext, val kind: Int) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {}
}
