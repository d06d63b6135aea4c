/*
 * Passes the source's c through qo.a.b and hands the result to f on the collector's animation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FloatEmitter(
    private val collector: ScopedCollector,
    private val source: io,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = collector.animation
        val input = source.c
        flow.f(qo.a.b(input))
    }
}
