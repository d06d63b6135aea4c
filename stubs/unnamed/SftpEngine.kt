// Stand-in for the embedded SSH library's SFTP session engine: the INIT/VERSION handshake, packet framing on a channel's byte streams, request ids with their pending replies, the read loop and the admission of requests.
package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull

/** Reads whole SFTP packets (uint32 length, type, payload) from a channel's output. */
class SftpPacketReader(private val input: ReceiveChannel<ByteArray>) {
    private var buffer: ByteBuffer = ByteBuffer.allocate(0)

    @Volatile
    private var stopped = false

    /** The next packet, or null once the channel's output ended or the reader was stopped. */
    suspend fun readPacket(): SftpPacket? {
        val header = readBytes(4) ?: return null
        val length = header.int.toLong() and 0xffffffffL
        if (length < 1 || length > MAX_PACKET) throw SftpParseException("Invalid SFTP packet length $length")
        val body = readBytes(length.toInt()) ?: throw SftpClosedException("SSH channel closed before complete SFTP packet")
        val type = body.get().toInt() and 0xff
        return SftpPacket(type, body.slice())
    }

    fun stop() {
        stopped = true
    }

    private suspend fun readBytes(count: Int): ByteBuffer? {
        val out = ByteBuffer.allocate(count)
        while (out.hasRemaining()) {
            if (!buffer.hasRemaining()) {
                if (stopped) return null
                buffer = ByteBuffer.wrap(input.receiveCatching().getOrNull() ?: return null)
                continue
            }
            val chunk = minOf(buffer.remaining(), out.remaining())
            out.put(buffer.array(), buffer.arrayOffset() + buffer.position(), chunk)
            buffer.position(buffer.position() + chunk)
        }
        out.flip()
        return out
    }

    companion object {
        const val MAX_PACKET = 262144 + 1024L
    }
}

/**
 * Request ids, the replies they wait for, and the loop that hands each reply to its request, on a
 * channel whose output is [input] and to which [output] writes.
 */
class RequestEngine(input: ReceiveChannel<ByteArray>, private val output: suspend (ByteArray) -> Unit) {
    val reader = SftpPacketReader(input)
    var pendingJob: Job? = null
    private val pending = ConcurrentHashMap<Int, CompletableDeferred<SftpPacket>>()
    private val ids = AtomicInteger()

    @Volatile
    private var failure: Throwable? = null

    /**
     * SSH_FXP_INIT for version 3, then the server's SSH_FXP_VERSION: gives its extensions, or
     * throws when it answers otherwise. [timeout] is in ms (0 or less: none).
     */
    suspend fun initialize(timeout: Long): Map<String, String> {
        send(SftpTypes.INIT, null, listOf(sftpBody(3)))
        val reply = (if (timeout > 0) withTimeoutOrNull(timeout) { reader.readPacket() } else reader.readPacket())
            ?: throw SftpClosedException("No SSH_FXP_VERSION from the server")
        if (reply.type != SftpTypes.VERSION) throw SftpParseException("Expected SSH_FXP_VERSION (2), got ${reply.type}")
        val data = reply.payload()
        val extensions = LinkedHashMap<String, String>()
        try {
            // The version in use is min(3, the server's): a server offering 2 keeps 2.
            data.int
            while (data.hasRemaining()) {
                // At most 128 extensions, each name once.
                if (extensions.size >= 128) throw SftpParseException("Too many SFTP extensions")
                val name = readSftpString(data)
                if (extensions.put(name, readSftpString(data)) != null) throw SftpParseException("Duplicate SFTP extension")
            }
        } catch (e: java.nio.BufferUnderflowException) {
            throw SftpParseException("Malformed SSH_FXP_VERSION payload")
        }
        return extensions
    }

    fun start(scope: CoroutineScope) {
        pendingJob = scope.launch { readLoop() }
    }

    /** Writes one packet: uint32 length, [type], the request [id] unless null, then [parts]. */
    suspend fun send(type: Int, id: Int?, parts: List<*>) {
        var size = 1 + (if (id != null) 4 else 0)
        for (part in parts) size = Math.addExact(size, (part as ByteArray).size)
        val packet = ByteBuffer.allocate(4 + size).putInt(size).put(type.toByte())
        if (id != null) packet.putInt(id)
        for (part in parts) packet.put(part as ByteArray)
        output(packet.array())
    }

    /**
     * Sends request [type] with [parts] through [task]'s admission and waits up to [timeout] ms
     * (0 or less: no limit) for the reply with its id.
     */
    suspend fun exchange(type: Int, parts: List<*>, timeout: Long, task: DispatchTask): SftpExchange {
        val id = ids.incrementAndGet()
        val reply = CompletableDeferred<SftpPacket>()
        pending[id] = reply
        try {
            failure?.let { return SftpErrorResult(it) }
            task.run { send(type, id, parts) }
            val packet = if (timeout > 0) withTimeoutOrNull(timeout) { reply.await() } else reply.await()
            return if (packet != null) SftpPayload(packet) else SftpFailure("SFTP request $type timed out")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return SftpErrorResult(e)
        } finally {
            pending.remove(id)
        }
    }

    /** Fails every waiting request, and every later one, with [cause]. */
    fun failAll(cause: Throwable) {
        if (failure == null) failure = cause
        for (id in pending.keys) pending.remove(id)?.completeExceptionally(cause)
    }

    private suspend fun readLoop() {
        val cause = try {
            while (true) {
                val packet = reader.readPacket() ?: break
                val data = packet.payload()
                if (data.remaining() < 4) continue
                val id = data.int
                pending.remove(id)?.complete(SftpPacket(packet.type, data.slice()))
            }
            SftpClosedException("SFTP channel closed")
        } catch (e: CancellationException) {
            SftpClosedException("SFTP session closed")
        } catch (e: Exception) {
            e
        }
        failAll(cause)
    }
}

/** Admits requests: at most [limit] in flight; CLOSE is never held back, so handles are always released. */
class RequestSource(limit: Int = 64) {
    private val permits = Semaphore(limit)

    suspend fun request(block: Function2<Any?, Any?, Any?>): Any? = permits.withPermit { call(block) }

    suspend fun closeHandle(block: Function2<Any?, Any?, Any?>): Any? = call(block)

    @Suppress("UNCHECKED_CAST")
    private suspend fun call(block: Function2<Any?, Any?, Any?>): Any? = (block as suspend (Any?) -> Any?).invoke(null)
}

/** The admission one request goes through: [dispatch] is the gate's entry for it. */
class DispatchTask(
    private val dispatch: suspend (Function2<Any?, Any?, Any?>) -> Any?,
    completion: Continuation<*>?,
    kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(send: suspend () -> Unit): Any? {
        val block: suspend (Any?) -> Any? = { send() }
        return dispatch(block as Function2<Any?, Any?, Any?>)
    }
}
