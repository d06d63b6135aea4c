/*
 * Provides SFTP operations over a request engine that exchanges packets on a channel client. Each
 * operation frames its fields into a byte payload and goes through sendRequest or
 * sendStatusRequest to awaitResponse. awaitResponse hands the engine a dispatch task and the
 * timeout, then decodes any payload with a numbered ResponseParser. SftpOpener performs the
 * handshake and builds the channel. close() tears it down once, guarded by the closed flag, and
 * then launches a ChannelCloseTask on an IO coroutine.
 */
package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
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
     * Stored as a Short: SftpOpener passes a widened Short, so its value round-trips, but a larger
     * Long wraps, e.g. 40000 becomes -25536.
     */
    val timeout: Short = timeout.toShort()
    val closed: AtomicBoolean

    init {
        // The scope is built here but not kept.
        CoroutineScope(Dispatchers.IO + SupervisorJob())
        closed = AtomicBoolean()
    }

    override fun close() {
        // compareAndSet lets exactly one caller run the shutdown; repeated or concurrent calls
        // return immediately.
        if (!closed.compareAndSet(false, true)) {
            return
        }
        // Shutdown runs in a fixed order: stop the reader, cancel any pending job, fail
        // outstanding requests through failAll with SftpClosedException, then close the transport.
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
        // Handles are framed as an SFTP string, a big-endian 4-byte length followed by the bytes,
        // so a 6-byte handle gives a 10-byte payload.
        val buffer = ByteBuffer.allocate(handle.bytes.size + 4)
        val bytes = handle.bytes
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        val payload = buffer.array()
        // Dispatched through the requestor's closeHandle rather than the default request, and
        // decoded with parser 12.
        return sendRequest(4, payload, requestor::closeHandle, ResponseParser(12))
    }

    suspend fun sendPathRequest(type: Int, path: String): SftpOperationStatus {
        val bytes = path.toByteArray(Charsets.UTF_8)
        // The prefix counts UTF-8 bytes, not characters: "é" encodes to 2 bytes, so the payload is
        // 6 bytes long.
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
        // Framed like sendPathRequest, but the reply goes to parser 17 instead of the parser 18
        // that sendStatusRequest uses.
        return sendRequest(type, payload, parse = ResponseParser(17))
    }

    suspend fun sendRequest(
        type: Int,
        payload: ByteArray,
        dispatch: suspend (Function2<Any?, Any?, Any?>) -> Any? = requestor::request,
        parse: (Any?) -> SftpOperationStatus
    ): SftpOperationStatus {
        // The single payload becomes a one-element list because awaitResponse takes the body as
        // parts.
        return awaitResponse(type, listOf(payload), dispatch, timeout.toLong(), parse)
    }

    suspend fun sendStatusRequest(type: Int, payload: ByteArray): SftpOperationStatus {
        return awaitResponse(type, listOf(payload), requestor::request, timeout.toLong(), ResponseParser(18))
    }

    /** Sends one request of [type] whose answer is a status. */
    suspend fun sendPacketSimple(type: Int, payload: ByteArray): SftpOperationStatus = sendStatusRequest(type, payload)

    suspend fun awaitResponse(
        type: Int,
        payload: List<*>,
        dispatch: suspend (Function2<Any?, Any?, Any?>) -> Any?,
        timeout: Long,
        parse: (Any?) -> SftpOperationStatus
    ): SftpOperationStatus {
        // The timeout comes from the parameter, not the field; every caller in this class passes
        // the channel's own timeout.
        val result = sftpSession.exchange(type, payload, timeout, DispatchTask(dispatch, null, 1))
        // Results that are not a payload are returned as they are, so only SftpPayload results
        // reach the parser.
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

    /**
     * An unchecked cast of the handshake's extension map; no entry is checked or copied.
     */
    @Suppress("UNCHECKED_CAST")
    val extensions: Map<String, String>
        get() = handles as Map<String, String>

    /**
     * Shared path for the typed operations: sendRequest with the default dispatch and the given
     * parser kind, with the status cast to the expected result type.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> call(type: Int, kind: Int, body: ByteArray): SftpResult<T> =
        sendRequest(type, body, parse = ResponseParser(kind)) as SftpResult<T>

    /**
     * Flags are combined by summing their bits, which equals OR only while the flags' bits do not
     * overlap; e.g. bits 1 and 8 give 9.
     */
    suspend fun openHandle(path: String, flags: Set<OpenFlags>, attributes: SftpAttrs): SftpResult<SftpHandle> =
        call(SftpTypes.OPEN, 19, sftpBody(path, flags.sumOf { it.bit }, attributes.encode()))

    @Suppress("UNCHECKED_CAST")
    suspend fun openDir(path: String): SftpResult<FileHandle> =
        when (val result = call<SftpHandle>(SftpTypes.OPENDIR, 16, sftpBody(path))) {
            is SftpResult.Success -> SftpResult.Success(FileHandle(result.value))
            else -> result as SftpResult<Nothing>
        }

    /** The next batch of entries, or null at the end of the directory. */
    suspend fun readDir(handle: FileHandle): SftpResult<List<DirectoryEntry>?> =
        call(SftpTypes.READDIR, 20, sftpBody(handle))

    /** Up to [length] bytes at [offset], or null at the end of the file. */
    suspend fun readData(handle: FileHandle, offset: Long, length: Int): SftpResult<ByteArray?> =
        call(SftpTypes.READ, 13, sftpBody(handle, offset, length))

    suspend fun writeData(handle: FileHandle, offset: Long, data: ByteArray): SftpResult<Unit> =
        call(SftpTypes.WRITE, 18, sftpBody(handle, offset, encodeString(data)))

    suspend fun getAttributes(handle: FileHandle): SftpResult<SftpAttrs> =
        call(SftpTypes.FSTAT, 14, sftpBody(handle))

    /** STAT of [path] (links followed). */
    @Suppress("UNCHECKED_CAST")
    suspend fun sendPathRequest(path: String): SftpResult<SftpAttrs> =
        sendStringRequest(SftpTypes.STAT, path) as SftpResult<SftpAttrs>

    /** LSTAT of [path] (a link itself). */
    @Suppress("UNCHECKED_CAST")
    suspend fun linkAttributes(path: String): SftpResult<SftpAttrs> =
        sendStringRequest(SftpTypes.LSTAT, path) as SftpResult<SftpAttrs>

    suspend fun setAttributes(handle: FileHandle, attributes: EntryRecord): SftpResult<Unit> =
        call(SftpTypes.FSETSTAT, 18, sftpBody(handle, attributes.encode()))

    suspend fun setPathAttributes(path: String, attributes: EntryRecord): SftpResult<Unit> =
        call(SftpTypes.SETSTAT, 18, sftpBody(path, attributes.encode()))

    /**
     * Uses the two-argument sendPathRequest, so the reply goes through sendStatusRequest and
     * parser 18; removeDirectory does the same.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun removeFile(path: String): SftpResult<Unit> =
        sendPathRequest(SftpTypes.REMOVE, path) as SftpResult<Unit>

    suspend fun makeDirectory(path: String, attributes: EntryRecord): SftpResult<Unit> =
        call(SftpTypes.MKDIR, 18, sftpBody(path, attributes.encode()))

    @Suppress("UNCHECKED_CAST")
    suspend fun removeDirectory(path: String): SftpResult<Unit> =
        sendPathRequest(SftpTypes.RMDIR, path) as SftpResult<Unit>

    suspend fun realPath(path: String): SftpResult<String> =
        call(SftpTypes.REALPATH, 15, sftpBody(path))

    /** SSH_FXP_RENAME: fails when [target] exists. */
    suspend fun rename(source: String, target: String): SftpResult<Unit> =
        call(SftpTypes.RENAME, 18, sftpBody(source, target))

    /** posix-rename@openssh.com: replaces [target] if it exists. */
    suspend fun renameFile(source: String, target: String): SftpResult<Unit> =
        call(SftpTypes.EXTENDED, 18, sftpBody("posix-rename@openssh.com", source, target))

    suspend fun readLink(path: String): SftpResult<String> =
        call(SftpTypes.READLINK, 22, sftpBody(path))

    /** Makes [linkPath] a symbolic link to [targetPath]; the target goes first, as OpenSSH's server reads them. */
    suspend fun symlink(targetPath: String, linkPath: String): SftpResult<Unit> =
        call(SftpTypes.SYMLINK, 18, sftpBody(targetPath, linkPath))

    companion object {
        @JvmField val DEFAULT_PACKET = SftpOpener()
        val logger: Logger = xw1.b(SftpChannel::class.java)
    }
}

/** What `SftpChannel.DEFAULT_PACKET` is: opens the SFTP session on a channel running the sftp subsystem. */
class SftpOpener {
    /**
     * Sends SSH_FXP_INIT for version 3, reads SSH_FXP_VERSION with the server's extensions, starts
     * the read loop and gives SftpSuccess(SftpChannel), or SftpFailure. [timeout] is in
     * milliseconds, for the handshake and for each later request (0 or less: none).
     */
    suspend fun openSession(channel: Client, timeout: Short): SftpExchange {
        // Outgoing packets go to channel.write, and replies are read from the channel's stdout.
        val engine = RequestEngine(channel.stdout) { channel.write(it) }
        val extensions = try {
            engine.initialize(timeout.toLong())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still cancels; other handshake
            // errors return SftpFailure before any read loop starts.
            throw e
        } catch (e: Exception) {
            return SftpFailure(e)
        }
        // The read loop gets a fresh IO scope with a SupervisorJob, so its lifetime is not tied to
        // the caller's coroutine.
        engine.start(CoroutineScope(Dispatchers.IO + SupervisorJob()))
        // The Short timeout is widened to Long here and narrowed back in the constructor without
        // loss.
        return SftpSuccess(SftpChannel(channel, engine, RequestSource(), extensions, timeout.toLong()))
    }
}

/** Closes the channel under a closed SFTP session. */
class ChannelCloseTask(
    private val sftp: SftpChannel,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched by close() on Dispatchers.IO; it touches only the transport of the channel it
        // holds.
        sftp.transport.close()
    }
}
