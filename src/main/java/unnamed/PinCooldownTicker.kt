package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Counts the PIN back-off down on screen: wakes at each whole second of the remaining time and
 * publishes what the store still reports, until nothing is left.
 */
class PinCooldownTicker(
    private val delayMillis: Long,
    private val data: Any,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
                val controller = data as AppLockController
                var remaining = delayMillis
                do {
                    // wait only up to the next whole second of the remaining time
                    val wait = (remaining - 1) % 1000 + 1
                    // For example, 2500 ms remaining waits 500 ms and 3000 waits 1000. At 0 it
                    // waits 0, and the loop still runs once.
                    delay(wait)
                    remaining = controller.prefsHolder.remainingMillis()
                    controller.updateLockTimer(remaining, false)
                } while (remaining > 0L)
    }
}
