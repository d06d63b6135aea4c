/*
 * Runs one of three suspending tasks, picked by kind, which each constructor sets: a fling on a
 * node, writing text to a content URI, or running a query through the holder's client and storing
 * the result. The fields are typed Any? and cast back inside export, so what each field holds
 * depends on kind. A mismatch between kind and the stored objects would throw ClassCastException.
 */
package unnamed

import android.app.Application
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

// kind selects which of the three tasks this instance runs.
class FileExporter private constructor(
    private val kind: Byte,
    private val resumed: Boolean,
    private val timestamp: Long,
    private val target: Any?,
    private val resource: Any?,
    private val callback: Any?,
    private val extra: Any?
) {
    /**
     * Kind 2: resumed takes the enabled flag, target holds the text, resource the application,
     * callback the destination and extra the holder.
     */
    constructor(
        text: String,
        application: Application,
        destination: ExportDestination,
        enabled: Boolean,
        holder: ResultHolder,
        timestamp: Long
    ) : this(2, enabled, timestamp, text, application, destination, holder)

    /**
     * Kind 1: resource is the node, callback the animator and extra the spec.
     */
    constructor(
        node: FlingNode,
        animator: OffsetAnimator,
        spec: FlingSpec,
        timestamp: Long
    ) : this(1, false, timestamp, null, node, animator, spec)

    /**
     * Kind 3: callback holds the holder and extra the query string.
     */
    constructor(
        holder: ResultHolder,
        query: String,
        timestamp: Long
    ) : this(3, false, timestamp, null, null, holder, query)

    @Suppress("UNCHECKED_CAST")
    suspend fun export() {
        when (kind.toInt()) {
            1 -> {
                val node = resource as FlingNode
                val signal = node.flingSignal
                val job = Jobs.jobOf(coroutineContext)
                // Remembers a cancellation so the finally block can pass it to signal.close; it
                // stays null on normal completion and on other exceptions.
                var cancellation: CancellationException? = null
                try {
                    node.isFlinging = true
                    node.scrollLogic.scroll(
                        ScrollPriority.Default,
                        FlingTask(callback as OffsetAnimator, node, extra as FlingSpec, timestamp, job, null)
                    )
                    // Reached only if the scroll returns normally.
                    signal.finish()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    // Runs on every exit, so the fling flags are cleared even when the scroll
                    // throws or is cancelled.
                    node.isFlinging = false
                    signal.close(cancellation)
                    node.flingRequested = false
                }
            }
            2 -> {
                // check throws IllegalStateException when export is not allowed, before any text
                // is encoded.
                check(ResultHolder.canExport(resumed, extra as ResultHolder, timestamp))
                val bs = NumberStringsKt.encodeToBytes(target as String)
                try {
                    val application = resource as Application
                    val resolver = application.contentResolver
                    val uri = (callback as UriDestination).uri
                    // Mode "wt" opens the stream for writing and truncates existing content; a
                    // null stream becomes an IOException.
                    val stream = resolver.openOutputStream(uri, "wt")
                        ?: throw IOException()

                    stream.use { it.write(bs) }
                } finally {
                    // Overwrites the encoded bytes with zeros whether or not the write succeeded.
                    Arrays.fill(bs, 0, bs.size, 0.toByte())
                }
            }
            else -> {
                // Handles kind 3 and any other value of kind.
                val holder = callback as ResultHolder
                val busy = holder.isBusy
                try {
                    val state = holder.resultState
                    val response = holder.client.execute(
                        WrappedAction(TimedAction(holder, timestamp, 1), extra as String, 23)
                    )
                    state.setValue(holder.toResult(response as Response))
                } finally {
                    // Clears the busy state even if execute throws.
                    busy.updateState(null, false)
                }
            }
        }
    }
}
