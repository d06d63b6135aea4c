package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The total wait is timeoutMillis, after which the pending resume gets a Timeout failure.
 */
internal fun DensityDelegate.delayedSignal(timeoutMillis: Long): suspend CoroutineScope.() -> Unit = {
    // Sleep for the majority of the timeout first.
    delay(timeoutMillis - 8L)
    delay(8L)
    val timeoutException = Timeout(timeoutMillis)
    pendingResume?.resume(Failure(timeoutException))
}
