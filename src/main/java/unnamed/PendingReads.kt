package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

typealias InflightDrainer = PendingReads

/** Drops the reads or writes a pipelined transfer still has in flight. */
object PendingReads {
    /**
     * Drops the reads in [queue]: each one still running is let finish and its result ignored,
     * since a cancelled request closes the SFTP session it runs on.
     */
    suspend fun cancelAll(queue: MutableCollection<out Pair<Long, Deferred<*>>>) {
        withContext(NonCancellable) {
            for (entry in queue) entry.second.join()
        }
        queue.clear()
    }

    /** Cancels the writes still queued after a failure or a stop. */
    fun drain(queue: MutableCollection<out Pair<Long, Deferred<*>>>) {
        for (entry in queue) entry.second.cancel()
        queue.clear()
    }
}
