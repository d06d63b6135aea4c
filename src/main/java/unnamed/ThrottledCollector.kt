package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/** Forwards each value to [upstream] tagged with [index], yielding after every hand-off. */
class ThrottledCollector(
    val upstream: FlowCollector<IndexedValue<Any?>>,
    val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(IndexedValue(index, value))
        // Suspends after each value so other coroutines run, and throws if cancelled.
        yield()
    }
}
