/*
 * Writes chunks from a reader as concurrent async writes at consecutive offsets from startAt, with
 * at most eight writes in flight. Writes are awaited oldest first, so each reported offset covers
 * every byte before it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ByteCountingPump(
    private val startAt: Long,
    private val source: () -> Boolean,
    private val iterator: LimitedStreamReader,
    private val listener: ChunkSink,
    private val counter: ChunkWriter
) {
    suspend fun run(userData: CoroutineScope): Long {
        val inflight = ArrayDeque<Pair<Long, Deferred<*>>>()
        var dispatched = startAt
        var lastReported = startAt
        var sourceDone = false
        try {
            while (true) {
                // Another chunk is pulled only while the gate allows it and the queue has room.
                // Otherwise the oldest write is awaited, and if nothing is queued the loop ends.
                if (!sourceDone && inflight.size < MAX_INFLIGHT && source()) {
                    val chunk = iterator.invoke() as ByteArray?
                    if (chunk != null) {
                        if (chunk.isEmpty()) continue
                        val offset = dispatched
                        // With startAt 100 and chunks of 10 and 20 bytes, the queued ends are 110
                        // and 130, reported in that order.
                        val end = dispatched + chunk.size
                        val job = userData.async { counter.write(offset, chunk) }
                        inflight.addLast(Pair(end, job))
                        dispatched = end
                        continue
                    }
                    sourceDone = true
                }
                val popped = inflight.removeFirstOrNull() ?: break
                val cumulativeAfterThisChunk = popped.first
                val job = popped.second
                job.await()
                lastReported = cumulativeAfterThisChunk
                listener.report(lastReported)
            }
        } finally {
            InflightDrainer.drain(inflight)
        }
        return lastReported
    }

    companion object {
        private const val MAX_INFLIGHT = 8
    }
}
