package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.Logger
import org.slf4j.LoggerFactory

typealias Client = SshChannel
typealias TerminalSession = SshChannel

/** exit-status of the command a session channel ran. */
data class ExitStatusEvent(val status: Int)

/** exit-signal: the command ended by a signal. */
data class ExitSignalEvent(val signal: String, val message: String, val coreDumped: Boolean)

/**
 * A session channel (RFC 4254 section 6): pty, environment, shell, exec or subsystem requests;
 * output on [stdout] and [stderr]; flow control in both directions; exit status.
 */
class SshChannel(
    val transport: SshSession,
    val channelId: Int,
    val lifecycle: ChannelImpl,
    val interactive: Boolean,
    private val localWindowSize: Int,
    private val localMaxPacket: Int,
) {
    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger(SshChannel::class.java)
        val log: Logger get() = LOG
        val logger: Logger get() = LOG

        private const val TTY_OP_END: Byte = 0
    }

    @Volatile
    var recipientChannel: Int = -1
        private set

    @Volatile
    var remoteMaxPacket: Int = 32768
        private set

    private val remoteWindow = AtomicLong(0)
    private val windowOpened = Channel<Unit>(Channel.CONFLATED)
    private val writeLock = Mutex()
    private var consumed = 0L

    val readOnly = false
    val openSignal = CompletableDeferred<Unit>()
    val stdout = Channel<ByteArray>(Channel.UNLIMITED)
    val stderr = Channel<ByteArray>(Channel.UNLIMITED)
    val events = Channel<Any>(Channel.UNLIMITED)
    val exitStatus = CompletableDeferred<Int?>()
    val closed = CompletableDeferred<Unit>()

    @Volatile
    var eofReceived = false
        private set

    @Volatile
    private var closeSent = false

    val isOpen: Boolean get() = openSignal.isCompleted && !closed.isCompleted

    /** The server confirmed the open: its channel number, window and largest packet. */
    fun onConfirmed(remoteId: Int, initialWindow: Long, maxPacketSize: Int) {
        recipientChannel = remoteId
        remoteMaxPacket = maxPacketSize
        remoteWindow.set(initialWindow)
        transport.channels.opened(channelId, remoteId, ChannelHandle(this))
        openSignal.complete(Unit)
    }

    /** Runs [block], which sends one request, and gives its outcome. */
    suspend fun sendRequest(block: suspend () -> Boolean): Boolean = block()

    /** Sends request [name] with [data]; with [wantReply], waits for the server's answer. */
    suspend fun request(name: String, wantReply: Boolean, data: ByteArray): Boolean {
        openSignal.await()
        if (closed.isCompleted) return false
        val reply = transport.sendChannelRequest(recipientChannel, name, wantReply) { it.data = data }
        return reply?.await() ?: true
    }

    suspend fun requestPty(term: String, columns: Int, rows: Int, modes: ByteArray = byteArrayOf(TTY_OP_END)): Boolean =
        request("pty-req", true, encodeString(term.toByteArray()) +
            ByteBuffer.allocate(16).putInt(columns).putInt(rows).putInt(0).putInt(0).array() + encodeString(modes))

    suspend fun requestShell(): Boolean = request("shell", true, ByteArray(0))

    suspend fun requestExec(command: String): Boolean = request("exec", true, encodeString(command.toByteArray()))

    suspend fun requestSftpSubsystem(): Boolean = request("subsystem", true, encodeString("sftp".toByteArray()))

    /** Sends an env request without asking for a reply; false once the channel is closed. */
    suspend fun sendEnvRequest(name: String, value: String): Boolean =
        request("env", false, encodeString(name.toByteArray()) + encodeString(value.toByteArray()))

    /** Tells the server the terminal's new size (window-change, no reply). */
    suspend fun resizePty(columns: Int, rows: Int): Boolean =
        request("window-change", false, ByteBuffer.allocate(16).putInt(columns).putInt(rows).putInt(0).putInt(0).array())

    /** Runs [request] as the given continuation's suspending call, as compiled callers do. */
    fun resizePty(continuation: Continuation<Any?>, request: suspend () -> Any?): Any? =
        request.startCoroutineUninterceptedOrReturn(continuation)

    /** Sends [data], in packets the server accepts and only as far as its window allows. */
    suspend fun write(data: ByteArray) = writeLock.withLock {
        openSignal.await()
        var offset = 0
        while (offset < data.size) {
            if (closed.isCompleted || closeSent) throw KeyParseException("Channel $channelId is closed", null)
            val window = remoteWindow.get()
            if (window <= 0) {
                windowOpened.receive()
                continue
            }
            val chunk = minOf(data.size - offset, remoteMaxPacket, window.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
            if (!remoteWindow.compareAndSet(window, window - chunk)) continue
            transport.sendChannelData(recipientChannel, data, offset, chunk)
            offset += chunk
        }
    }

    suspend fun sendEof() {
        openSignal.await()
        transport.sendChannelEof(recipientChannel)
    }

    /** Sends CHANNEL_CLOSE once, on the connection's scope, so that callers outside coroutines can close too. */
    fun close() {
        if (!openSignal.isCompleted) {
            closed.complete(Unit)
            return
        }
        if (!closeSent) {
            closeSent = true
            transport.scope.launch {
                try {
                    transport.sendChannelClose(recipientChannel)
                } catch (e: Exception) {
                    LOG.debug("Close of channel {} not sent", channelId, e)
                }
            }
        }
    }

    /** The connection the channel is multiplexed on. */
    val multiplexer: SshSession get() = transport

    /**
     * A close step: the outbound side always ends; CHANNEL_CLOSE is sent once when [sendClose], and the
     * inbound streams end when [closeInbound]. [reason] is logged.
     */
    suspend fun closeStreams(sendClose: Boolean, closeInbound: Boolean, reason: String) {
        LOG.debug("Channel {} closing: {}", channelId, reason)
        if (sendClose && !closeSent && openSignal.isCompleted) {
            closeSent = true
            try {
                transport.sendChannelClose(recipientChannel)
            } catch (e: Exception) {
                LOG.debug("Close of channel {} not sent", channelId, e)
            }
        }
        if (closeInbound) {
            stdout.close()
            stderr.close()
            events.close()
        }
        exitStatus.complete(null)
        closed.complete(Unit)
        windowOpened.close()
    }

    private suspend fun consume(size: Int) {
        consumed += size
        if (consumed >= localWindowSize / 2) {
            val add = consumed
            consumed = 0
            transport.sendWindowAdjust(recipientChannel, add.toInt())
        }
    }

    suspend fun receiveData(data: ByteArray) {
        stdout.trySend(data)
        consume(data.size)
    }

    suspend fun receiveData(data: ByteBuffer) = receiveData(ByteArray(data.remaining()).also { data.get(it) })

    suspend fun receiveExtendedData(dataType: Int, data: ByteArray) {
        if (dataType == 1) stderr.trySend(data)
        consume(data.size)
    }

    fun receiveWindowAdjust(bytes: Long) {
        remoteWindow.addAndGet(bytes)
        windowOpened.trySend(Unit)
    }

    fun receiveEof() {
        eofReceived = true
        stdout.close()
        stderr.close()
    }

    suspend fun receiveClose() {
        closeStreams(sendClose = true, closeInbound = true, reason = "Received CLOSE")
        transport.channels.remove(channelId)
    }

    /** A request from the server: exit-status and exit-signal are kept; others are refused when a reply is wanted. */
    suspend fun receiveRequest(request: ChannelRequestParser): Boolean {
        val reader = BlobReader(request.data)
        return when (request.name) {
            "exit-status" -> {
                val status = reader.uint32().toInt()
                events.trySend(ExitStatusEvent(status))
                exitStatus.complete(status)
                true
            }
            "exit-signal" -> {
                val signal = reader.string()
                val coreDumped = reader.boolean()
                events.trySend(ExitSignalEvent(signal, reader.string(), coreDumped))
                exitStatus.complete(null)
                true
            }
            else -> {
                if (request.wantReply != 0) transport.sendChannelFailure(recipientChannel)
                false
            }
        }
    }
}

typealias SshResult = Boolean

/** Data of a request on a session channel, as it goes on the wire. */
interface ChannelRequestData {
    fun encode(): ByteArray
}

/** pty-req data (RFC 4254 section 6.2): terminal type, size in characters and pixels, modes. */
class PtyChannelRequest(val term: String, val columns: Int, val rows: Int, val modes: ByteArray) : ChannelRequestData {
    override fun encode(): ByteArray = encodeString(term.toByteArray()) +
        ByteBuffer.allocate(16).putInt(columns).putInt(rows).putInt(0).putInt(0).array() + encodeString(modes)
}

/** window-change data (RFC 4254 section 6.7): size in characters, pixels unknown. */
class WindowSize(val width: Int, val height: Int) : ChannelRequestData {
    override fun encode(): ByteArray = ByteBuffer.allocate(16).putInt(width).putInt(height).putInt(0).putInt(0).array()
}

/** The window-change request for [session], to run as its own suspending call. */
fun resizeRequest(columns: Int, rows: Int, session: SshChannel, completion: Any?): suspend () -> Any? =
    TerminalResize(columns, rows, session)
