/*
 * Drives a forwarding channel by sending each inbound and outbound step as an event to the
 * ChannelImpl state machine. Every event wraps a task bound to this instance, and the call waits
 * on sendAndAwait for its result. A false result raises KeyParseException for incoming data, EOF,
 * window adjustments and outgoing data. A duplicate CLOSE is only logged, and sendClose and
 * sendEof ignore the result. runForwarding waits on finished and then tears down the worker scope
 * and the window signal channel.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Forwarding channel whose lifecycle is driven by a [ChannelImpl] state machine.
 */
public class DirectChannel(
    session: SshSession,
    factory: ConfigKey,
    channelId: Int,
    windowSize: Int,
    maxPacketSize: Int,
    initialWindow: Long,
    bufferSize: Int,
    channel: ChannelImpl,
) {
    val session = session
    val channelId = channelId
    val windowSize = windowSize
    val maxPacketSize = maxPacketSize
    /**
     * Tracks the send window, starting from initialWindow; sendData checks its available count
     * before each attempt.
     */
    val window = WindowBuffer(bufferSize, 1, initialWindow)
    val channel = channel

    /** The channel's lifecycle, as the packet handler names it. */
    val lifecycle: ChannelImpl get() = channel
    /**
     * Conflated, so several adjustments that arrive while sendData is not waiting collapse into
     * one wake-up, after which sendData rechecks window.available.
     */
    val windowAdjustments = Channel<Unit>(Channel.CONFLATED)
    val pendingData = Channel<ByteArray>(Channel.UNLIMITED)
    /**
     * Rendezvous: the receiveCatching in runForwarding returns when a value is handed over or the
     * channel is closed, without throwing on close.
     */
    val finished = Channel<Unit>(Channel.RENDEZVOUS)
    @Volatile
    var eofSent = true
    val scope = TaskRunner2(factory.context)

    /**
     * The worker starts as soon as the object is built, before runForwarding is called.
     */
    init {
        scope.start(CoroutineWorker(this, null, 4))
        scope.onCompletion(ShaderFactory(this, 23), session.dispatcher)
    }

    /**
     * Runs the forwarding logic for this channel.
     */
    public suspend fun runForwarding() {
        try {
            if (channel.state === ChannelState.CLOSED) {
                // Channel has already been closed
                return
            }
            channel.sendAndAwait(StartForwardingEvent(ForwardTask(this, null, 0)))
            // Forwarding lasts until the channel is finished.
            finished.receiveCatching()
        } finally {
            // Runs even on cancellation, so any sendData blocked in windowAdjustments.receive
            // fails with ClosedReceiveChannelException once the channel closes.
            scope.cancel()
            windowAdjustments.close()
        }
    }

    public suspend fun handleClose() {
        val success = channel.sendAndAwait(CloseReceivedEvent(ForwardTask(this, null, 1)))
        if (!success) {
            log.debug("Received duplicate CLOSE on forwarding channel ${channelId}")
        }
    }

    public suspend fun handleData(bytes: ByteArray) {
        val success = channel.sendAndAwait(DataReceivedEvent(DataReceiveTask(this, bytes, null, 1)))
        if (!success) {
            throw KeyParseException("Received data after EOF or CLOSE on forwarding channel ${channelId}", null)
        }
    }

    public suspend fun sendClose() {
        channel.sendAndAwait(CloseSendEvent(CloseSendTask(this, null, 25)))
    }

    public suspend fun handleEof() {
        val success = channel.sendAndAwait(EofReceivedEvent(EofReceiveTask(this, null, 5)))
        if (!success) {
            throw KeyParseException("Received duplicate EOF or EOF after CLOSE on forwarding channel ${channelId}", null)
        }
    }

    public suspend fun handleWindowAdjust(bytes: Long) {
        val shouldSend = channel.sendAndAwait(WindowAdjustEvent(WindowAdjustTask(this, bytes, null, 1)))
        if (!shouldSend) {
            throw KeyParseException("Received window adjustment after CLOSE on forwarding channel ${channelId}", null)
        }
    }

    public suspend fun sendData(bytes: ByteArray) {
        val totalWritten = Ref.IntRef()
        // Example: 100 bytes, with the task reporting 60 then 40 in attempted, gives totalWritten
        // 60 and then 100, and the loop ends; an empty array sends no event.
        while (totalWritten.element < bytes.size) {
            if (window.available <= 0L) {
                // Wait until the remote side grants more window space
                windowAdjustments.receive()
            } else {
                val attempted = Ref.IntRef()
                val success = channel.sendAndAwait(
                    DataSendEvent(DirectSendTask(attempted, this, bytes, totalWritten, null, 13))
                )
                if (!success) {
                    throw KeyParseException("Cannot send data after EOF or CLOSE on forwarding channel ${channelId}", null)
                }
                totalWritten.element += attempted.element
            }
        }
    }

    public suspend fun sendEof() {
        channel.sendAndAwait(EofSendEvent(EofSendTask(this, null, 6)))
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(DirectChannel::class.java)
    }
}
