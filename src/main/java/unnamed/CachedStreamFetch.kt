/*
 * Uploads a local input stream to a remote SFTP file, continuing after bytes already on the server
 * when their count matches the expected size. It stats the remote path, decides whether those
 * bytes can be kept, opens or creates a handle, trims an oversized file, and skips the kept bytes
 * in the local stream. The remaining bytes go through a ByteCountingPump run inside a coroutine
 * scope, whose result is stored in the shared offset ref. The handle is closed in every case, and
 * a final total check runs only while the controller is still alive.
 */
package unnamed

import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

suspend fun CacheManager.cachedStreamFetch(
    request: FetchRequest,
    directory: String,
    fileName: String,
    expectedSize: Long,
    controller: TransferController,
    progress: (Long, Long?) -> Unit,
    knownSize: Long?,
    stream: InputStream,
    bufferSize: Long,
    session: SftpSession,
): RemoteUploadResult? {
    val cacheMode = getCacheMode(request, directory)
    checkFileName(fileName, cacheMode)
    val remotePath = RemotePaths.resolve(directory, fileName)
    val appendable = CacheManager.supportsAppend(fileName)
    // Stat failures with status code 2 or 10 count as no remote file, so the entry becomes null;
    // any other failure is rethrown.
    val remoteEntry = runCatching {
        session.stat(remotePath)
    }.getOrElse { error ->
        if (error is SftpException && (error.statusCode.toInt() == 2 || error.statusCode.toInt() == 10)) {
            null
        } else {
            throw error
        }
    }
    val remoteSize = remoteEntry?.size
    // For example, with expectedSize 100, a remote size of 100 is reused as is, 150 is reused only
    // for an appendable name and later cut to 100, and 80 is not reused.
    val reuseStream =
        expectedSize > 0L &&
            remoteSize != null &&
            (
                remoteSize == expectedSize ||
                    (appendable && remoteSize > expectedSize)
            )
    // An expectedSize of 0 means start from zero; a positive expectedSize that cannot be reused
    // fails here instead of restarting silently.
    if (expectedSize > 0L && !reuseStream) {
        throw SizeMismatchException()
    }
    val windows = cacheMode == PathStyle.WINDOWS
    // An existing or appendable file is reopened, anything else is created
    val handle =
        if (appendable || remoteEntry != null) {
            openHandle(session, remotePath, remoteEntry, !reuseStream, windows, appendable)
        } else {
            createHandle(session, remotePath, windows)
        }
    val buffer = ByteArray(32 * 1024)
    // When reusing, the offset starts at expectedSize, so both the skip loop and the pump begin
    // after the kept bytes.
    val reuseSize = if (reuseStream) expectedSize else 0L
    val offset = Ref.LongRef().apply { element = reuseSize }
    val totalBytes =
        try {
            if (reuseStream && remoteSize != expectedSize) {
                // Cut the remote file back to the expected size, by handle or else by path
                try {
                    session.setAttributes(handle, EntryRecord(size = expectedSize))
                } catch (error: SftpException) {
                    session.setPathAttributes(remotePath, EntryRecord(size = expectedSize))
                }
                // The size is read back through the handle, so a truncation that did not take
                // effect still fails.
                if (session.getAttributes(handle).size != expectedSize) {
                    throw SizeMismatchException()
                }
            }
            // The part already on the server is skipped in the local stream.
            var skipped = 0L
            while (skipped < offset.element) {
                val count = minOf(buffer.size.toLong(), offset.element - skipped).toInt()
                val read = controller.runWithTimeout { stream.read(buffer, 0, count) } as Int
                // A local stream that ends before the kept part has been skipped cannot match the
                // remote bytes.
                if (read < 0) throw SizeMismatchException()
                skipped += read
            }
            progress(offset.element, knownSize)
            val initialOffset = offset.element
            // The reader gets its own ref, starting at the same offset as the one given to the
            // report listener.
            val progressOffset = Ref.LongRef().apply { element = initialOffset }
            // coroutineScope returns only after the pump's child work finishes, so the offset is
            // assigned its final count.
            offset.element = coroutineScope {
                ByteCountingPump(
                    startAt = initialOffset,
                    source = controller::shouldContinue,
                    iterator = LimitedStreamReader(
                        controller,
                        progressOffset,
                        bufferSize,
                        buffer,
                        stream,
                    ),
                    listener = ReportTask(
                        offset = offset,
                        controller = controller,
                        progress = progress,
                        expectedSize = knownSize,
                    ),
                    counter = TransferGuard(session, handle, null),
                ).run(this)
            }
            offset.element
        } finally {
            // Close errors only matter while the transfer is still alive
            if (controller.isAlive()) {
                session.close(handle)
            } else {
                try {
                    session.close(handle)
                } catch (ignored: Throwable) {
                }
            }
        }
    // A transfer that was stopped returns its partial count without this check.
    if (controller.isAlive() && knownSize != null && knownSize != totalBytes) {
        throw SizeMismatchException()
    }
    return RemoteUploadResult(
        remotePath = remotePath,
        totalBytes = totalBytes,
    )
}
