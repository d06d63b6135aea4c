/*
 * Copies a remote file over an SFTP session into an output stream, starting at a given offset. It
 * first stats the path and, if an expected session is given, requires its path, size and mtime to
 * match. It then opens a handle and runs an SftpChunkReader in a coroutine scope, whose ChunkSink
 * writes to the output and reports progress. A shared LongRef holds the byte count that is finally
 * returned. If the controller is still alive afterwards, the attributes and the final count are
 * checked again, and the handle is flushed in every case.
 */
package unnamed

import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

class FileCopyTask(
    private val path: String,
    private val expected: Session?,
    private val offset: Long,
    private val onProgress: (Long, Long?) -> Unit,
    private val controller: TransferController,
    private val output: OutputStream,
    private val cache: CacheManager
) {
    suspend fun run(sftp: SftpSession): Long {
        val attrs = sftp.stat(path)
        expected?.let { session ->
            val size = attrs.size
            // The mtime is in seconds and is turned into milliseconds, so 5 becomes 5000; a null
            // mtime stays null and matches only a null expected value.
            val mtimeMs = attrs.mtime?.toLong()?.times(1000L)
            // The remote file no longer matches the expected one
            if (session.path != path || session.size != size || session.mtimeMs != mtimeMs) {
                throw RemoteChangedException()
            }
        }
        // Directories are rejected before any handle is opened.
        if (attrs.isDirectory()) throw RetryableIOException(FailureKind.NOT_A_FILE)
        val remoteSize = attrs.size
        val handle = sftp.openFile(path)
        // The count starts at the offset, so a resumed copy includes the bytes already present.
        val flag = Ref.LongRef().apply { element = offset }
        try {
            onProgress(offset, remoteSize)
            val totalWritten: Long = coroutineScope(
                SftpChunkReader(
                    offset = offset,
                    shouldContinue = controller::shouldContinue,
                    consumer = ChunkSink(
                        output = output,
                        written = flag,
                        controller = controller,
                        onProgress = onProgress,
                        remoteSize = remoteSize
                    ),
                    remote = SftpFile(sftp, handle)
                )
            )
            // The reader's total replaces whatever the sink counted.
            flag.element = totalWritten
            output.flush()
            if (controller.isAlive()) {
                val finalAttrs = sftp.getAttributes(handle)
                expected?.let { session ->
                    val mtimeMs = finalAttrs.mtime?.toLong()?.times(1000L)
                    if (session.path != path || session.size != finalAttrs.size || session.mtimeMs != mtimeMs) {
                        throw HashMismatchException()
                    }
                }
                // A 1000-byte remote file read to a total of 900 throws; an unknown remote size
                // skips this check.
                if (remoteSize != null && flag.element != remoteSize) {
                    throw HashMismatchException()
                }
            }
        } finally {
            // While the transfer is alive, flush errors propagate; once it has stopped, they are
            // swallowed.
            if (controller.isAlive()) {
                sftp.flushHandle(handle)
            } else {
                // Errors while closing are ignored once the transfer was stopped
                try {
                    sftp.flushHandle(handle)
                } catch (_: Throwable) {
                }
            }
        }
        return flag.element
    }
}
