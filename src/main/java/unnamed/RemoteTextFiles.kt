package unnamed

import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction
import java.util.concurrent.CancellationException

/** Names of the app's temporary files on the server. */
object SshUtils {
    /** The temporary file an upload with [uuid] writes before it replaces its target. */
    @JvmStatic
    fun tempFileName(uuid: String): String = ".mangossh-$uuid.part"
}

typealias FileAttributes = ExistenceResult

/** The file at [path] as it is now: its size and time; fails for anything but a regular file. */
suspend fun SftpSession.fingerprintOf(path: String): Session {
    val attributes = stat(path)
    if (attributes.permissions != null && !attributes.isRegularFile()) throw RetryableIOException(FailureKind.NOT_A_FILE)
    return Session(path, attributes.size, attributes.mtime?.let { it * 1000L })
}

/**
 * [bytes] of the file at [path] as text, or null when they are not text: not UTF-8, or holding a
 * NUL. [truncated] bytes (the start of a longer file) may end inside a character, which is dropped.
 */
fun decodeRemoteText(path: String, bytes: ByteArray, truncated: Boolean, totalSize: Long?): RemoteTextPreview? {
    var length = bytes.size
    if (truncated) {
        // Steps back over an incomplete UTF-8 sequence at the end.
        var start = length
        while (start > 0 && length - start < 4 && bytes[start - 1].toInt() and 0xC0 == 0x80) start--
        if (start > 0) {
            val lead = bytes[start - 1].toInt() and 0xFF
            val needed = when {
                lead >= 0xF0 -> 4
                lead >= 0xE0 -> 3
                lead >= 0xC0 -> 2
                else -> 1
            }
            if (length - (start - 1) < needed) length = start - 1
        }
    }
    val text = try {
        Charsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(bytes, 0, length))
            .toString()
    } catch (e: CharacterCodingException) {
        return null
    }
    if (text.indexOf('\u0000') >= 0) return null
    return RemoteTextPreview(path, text, truncated, totalSize)
}

/**
 * The failure of a remote file operation as the file jobs report it: cancellation and failures
 * already of the retryable or hash-mismatch kinds pass through, SFTP statuses map to their kind,
 * anything else is an I/O failure.
 */
fun Exception.wrapException(): Exception = when (this) {
    is CancellationException, is RetryableIOException, is HashMismatchException -> this
    is SftpException -> RetryableIOException(failureKindOf(this), this)
    else -> RetryableIOException(FailureKind.IO_FAILURE, this)
}

/** A remote file opened for reading on an SFTP session of its own; closing it closes both. */
class OpenedFile(val sftp: SftpSession, val handle: FileHandle) : Closeable {
    override fun close() {
        sftp.close()
    }
}
