package unnamed

import java.io.InterruptedIOException

/**
 * Reads blocks through a shared stream. After an I/O failure the stream is
 * dropped and closed, and the read is tried once more on a new stream.
 */
class RetryingSink(
    val source: ResourceRegistry,
    val sink: Sink,
) {
    var pendingCount: Int = 0
    var handler: CachedByteSource? = null
    var job: DetachCallback? = null
    var closing: Boolean = false
    var activeStream: SftpBlockReader? = null
    val lock = SuspendLock()

    suspend fun writeWithRetry(fileOffset: Long, writeLength: Int): Any? {
        // At most two attempts. Only an IO_FAILURE on the first attempt leads to a retry; any
        // other failure is rethrown.
        repeat(2) { attempt ->
            lock.lock()
            val stream = try {
                // Nothing pending or closing: give up.
                synchronized(source.monitor) {
                    if (pendingCount == 0 || closing)
                        throw InterruptedIOException()
                }

                // Reuse the shared stream. A new one is created under the lock, so concurrent
                // callers end up with the same stream.
                activeStream
                    ?: source.dispatcher.apply(sink).also { activeStream = it }
            } finally {
                lock.unlock(null)
            }

            try {
                return stream.readBlock(fileOffset, writeLength)
            } catch (e: RetryableIOException) {
                lock.lock()
                try {
                    // Clear the field only if it still holds the failed stream, because another
                    // caller may already have replaced it.
                    if (activeStream === stream)
                        activeStream = null
                } finally {
                    lock.unlock(null)
                }
                // The stream is closed after the lock is released.
                stream.close()

                if (attempt == 1 || e.kind != FailureKind.IO_FAILURE)
                    throw e
            }
        }

        throw InterruptedIOException()
    }
}
