/*
 * A collector whose state starts at initial. start clears running and reports the current value
 * together with whether the calling coroutine is active.
 */
package unnamed

import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.CoroutineContext

class StateCollector<T>(
    val fonts: List<ResourceFont>,
    initial: T,
    val state: SaveableState,
    proxy: ProxyConfig,
    val onResult: Function1<Any, Unit>,
    context: CoroutineContext
) : Collector<T> {
    val current = MiscUtilKt.stateOf(initial)
    var running = true

    /**
     * Reads the state on each access instead of keeping a copy.
     */
    override val value get() = current.getValue()

    override suspend fun start() {
        val active = coroutineContext.isActive
        running = false
        // Pairs the value at start time with that activity flag.
        val result = StateResult<Any>(current.getValue(), active)
        onResult(result)
    }
}
