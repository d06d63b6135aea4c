/*
 * Pipelines SFTP reads by queueing async reads of 32768 bytes at increasing offsets, up to 8 at a
 * time, awaiting them in order and writing each result to the sink with the running offset. The
 * loop ends on a null or empty read, or when the queue is empty because source() allows no more
 * reads. SftpChunkReader adapts these arguments into a suspend function of a coroutine scope.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.util.ArrayDeque

/**
 * Size of each requested read; a result longer than this is rejected.
 */
private const val CHUNK = 32768

// Reads chunks with up to 8 reads in flight and returns the offset reached.
suspend fun CoroutineScope.readChunks(startOffset: Long, source: () -> Boolean, sink: ChunkSink, file: SftpFile): Long {
    val queue = ArrayDeque<Pair<Long, Deferred<ByteArray?>>>()
    var nextOffset = startOffset
    var eof = false
    var offset = startOffset
    try {
        while (true) {
            while (!eof && queue.size < 8 && source()) {
                val readOffset = nextOffset
                queue.addLast(Pair(readOffset, async { file.read(readOffset) }))
                nextOffset += CHUNK
            }
            // An empty queue is reached only when source() refuses new reads, and it ends the
            // loop.
            val pair = queue.poll() ?: break
            val requested = pair.first
            val perv = pair.second
            val returned = perv.await()
            // After a short read, nextOffset restarts at offset, so the next request still matches
            // the running offset.
            check(requested == offset)
            if (returned != null && returned.size != 0) {
                if (returned.size > CHUNK) {
                    throw IOException("Oversized SFTP read")
                }
                offset += returned.size
                sink.write(returned, offset)
                if (returned.size < CHUNK) {
                    // Short read: drop pending reads and continue from the current offset
                    PendingReads.cancelAll(queue)
                    nextOffset = offset
                }
            } else {
                eof = true
                PendingReads.cancelAll(queue)
                break
            }
        }
    } finally {
        // Runs on exceptions and cancellation too, so pending reads are cancelled on every exit.
        PendingReads.cancelAll(queue)
    }
    return offset
}

/** Reads [remote] from [offset] into [consumer] while [shouldContinue] says so; gives the offset reached. */
class SftpChunkReader(
    private val offset: Long,
    private val shouldContinue: () -> Boolean,
    private val consumer: ChunkSink,
    private val remote: SftpFile,
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long = scope.readChunks(offset, shouldContinue, consumer, remote)
}
