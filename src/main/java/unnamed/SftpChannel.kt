package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.slf4j.Logger

class SftpChannel(
    val transport: Client,
    val sftpSession: RequestEngine,
    val requestor: RequestSource,
    val handles: Map<*, *>,
    timeout: Long
) : AutoCloseable {
    /**
     * Kept as a Short, so a timeout above 32767 does not keep its value here; awaitResponse widens
     * it back to Long.
     */
    val timeout: Short = timeout.toShort()
    val closed: AtomicBoolean

    init {
        // The scope is built here but not kept.
        CoroutineScope(Dispatchers.IO + SupervisorJob())
        closed = AtomicBoolean()
    }

    override fun close() {
        // Only the first call tears down; later or concurrent calls return at once.
        if (!closed.compareAndSet(false, true)) {
            return
        }
        // Reading stops and the pending job is cancelled before waiters are failed with
        // SftpClosedException, and only then is the transport closed.
        sftpSession.reader.stop()
        val overflowItem = sftpSession.pendingJob
        if (overflowItem != null) {
            overflowItem.cancel(null)
        }
        sftpSession.failAll(SftpClosedException("SFTP session closed"))
        transport.close()
        CoroutineScope(Dispatchers.IO).launch(block = ChannelCloseTask(this, null, 1))
    }

    suspend fun sendCloseHandle(handle: FileHandle): SftpOperationStatus {
        // Layout is a 4-byte big-endian length then the handle bytes, e.g. a 16-byte handle gives
        // a 20-byte payload.
        val buffer = ByteBuffer.allocate(handle.bytes.size + 4)
        val bytes = handle.bytes
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        val payload = buffer.array()
        return sendRequest(4, payload, requestor::closeHandle, ResponseParser(12))
    }

    suspend fun sendPathRequest(type: Int, path: String): SftpOperationStatus {
        // The length prefix counts UTF-8 bytes, not characters: "é" is written with length 2.
        val bytes = path.toByteArray(Charsets.UTF_8)
        val buffer = ByteBuffer.allocate(bytes.size + 4)
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        val payload = buffer.array()
        return sendStatusRequest(type, payload)
    }

    suspend fun sendStringRequest(type: Int, value: String): SftpOperationStatus {
        val bytes = value.toByteArray(Charsets.UTF_8)
        val buffer = ByteBuffer.allocate(bytes.size + 4)
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        val payload = buffer.array()
        return sendRequest(type, payload, parse = ResponseParser(17))
    }

    suspend fun sendRequest(
        type: Int,
        payload: ByteArray,
        dispatch: suspend (Function2<Any?, Any?, Any?>) -> Any? = requestor::request,
        parse: (Any?) -> SftpOperationStatus
    ): SftpOperationStatus {
        return awaitResponse(type, listOf(payload), dispatch, timeout.toLong(), parse)
    }

    suspend fun sendStatusRequest(type: Int, payload: ByteArray): SftpOperationStatus {
        return awaitResponse(type, listOf(payload), requestor::request, timeout.toLong(), ResponseParser(18))
    }

    suspend fun awaitResponse(
        type: Int,
        payload: List<*>,
        dispatch: suspend (Function2<Any?, Any?, Any?>) -> Any?,
        timeout: Long,
        parse: (Any?) -> SftpOperationStatus
    ): SftpOperationStatus {
        // Only a payload reaches the parser; success, failure and error results are returned
        // unchanged.
        val result = sftpSession.exchange(type, payload, timeout, DispatchTask(dispatch, null, 1))
        return when (result) {
            // A payload is decoded by the caller's parser; decoding errors become failures.
            is SftpPayload -> try {
                parse(result.payload)
            } catch (error: SftpParseException) {
                SftpFailure(error.message ?: "Malformed SFTP response")
            }
            is SftpSuccess, is SftpFailure, is SftpErrorResult -> result
        }
    }

    companion object {
        @JvmField val DEFAULT_PACKET = SftpOpener()
        val logger: Logger = xw1.b(SftpChannel::class.java)
    }
}
