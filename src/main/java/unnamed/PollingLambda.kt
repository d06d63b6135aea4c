/*
 * Runs one of several suspend actions picked by a byte index, casting the stored object to the
 * type that action expects and passing the stored long as its numeric argument. Only index 4
 * returns a value from its call; every other branch returns Unit.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.CompletableDeferred

class PollingLambda(
    private val caseIndex: Byte,
    private val delayMillis: Long,
    private val data: Any,
){

    suspend fun invokeSuspend(): Any? {
        // Indices 0, 2, 3 and 4 have their own branches; 1 and any other value take the else
        // branch, which treats data as a CompletableDeferred.
        when (caseIndex.toInt()) {
            0 -> {
                val spec = data as MeasureSpec
                val value = delayMillis
                spec.target.submit(value)
                return Unit
            }
            2 -> {
                val source = data as CachedByteSource
                val position = delayMillis
                try {
                    source.readBlock(position)
                } finally {
                    // the pending entry is dropped whether or not the read succeeded
                    synchronized(source.lock) {
                        source.pending.remove(position)
                    }
                }
                return Unit
            }
            3 -> {
                val session = data as Session3
                val offset = PackedOffset(delayMillis)
                session.moveTo(offset, Strings.DEFAULT_SPEC)
                return Unit
            }
            4 -> {
                val file = data as SftpFile
                val offset = delayMillis
                // The long goes in as the offset with the constant 32768 as second argument, and
                // the call's return value becomes this method's result.
                return file.read(offset, 32768)
            }
            else -> {
                val callback = data as CompletableDeferred<Any?>
                val wait = delayMillis
                // Suspends for delayMillis before completing, so anything awaiting the deferred
                // resumes only after that wait.
                delay(wait)
                callback.complete(Unit)
                return Unit
            }
        }
    }
}
