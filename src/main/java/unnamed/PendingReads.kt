package unnamed

import kotlinx.coroutines.Deferred

typealias InflightDrainer = PendingReads

/** Cancels the reads or writes a pipelined transfer still has in flight. */
object PendingReads {
    fun cancelAll(queue: MutableCollection<out Pair<Long, Deferred<*>>>) {
        for (entry in queue) entry.second.cancel()
        queue.clear()
    }

    fun drain(queue: MutableCollection<out Pair<Long, Deferred<*>>>) = cancelAll(queue)
}
