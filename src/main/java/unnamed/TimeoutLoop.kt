package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * The watcher an InactivityTimeout launches: while the timeout is stopped it keeps moving the last
 * activity time to now, and once started it sleeps until the time since the last activity reaches
 * the timeout, then runs onTimeout once and ends. The completion is unused; kind only tags the body.
 */
class TimeoutLoop(val owner: InactivityTimeout, completion: Continuation<*>?, val kind: Byte) : LifecycleHandler() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun handle(argument: Any?) {
        val timeout = owner.timeout
        val clock = owner.clock
        while (true) {
            if (owner.isStarted == 0) {
                owner.lastActivityTime = (clock.invoke() as Number).toLong()
            }
            val remaining = owner.lastActivityTime + timeout - (clock.invoke() as Number).toLong()
            if (remaining <= 0 && owner.isStarted != 0) {
                break
            }
            delay(remaining)
        }
        yield()
        (owner.onTimeout as suspend () -> Any?).invoke()
    }
}
