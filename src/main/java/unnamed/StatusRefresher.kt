/*
 * Resets the host and publishes its resulting state. Login status and last error come from stored
 * preferences unless the connected latch is set, and all of them are then written together under
 * the state mutex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class StatusRefresher(
    private val host: TsnetManager,
    private val connectedCallback: Latch,
    private val shutdown: Latch
) {
    suspend fun refresh(userData: CoroutineScope) {
        host.stopAndClear()

        val logged: Boolean = if (connectedCallback.value) false else
            runCatching { host.prefs.isLoggedIn() }.getOrDefault(host.lastLoggedIn)
        val errorToShow: String = if (connectedCallback.value) "" else
            runCatching { host.prefs.readLastError() }.getOrDefault(host.lastError.value)

        host.stateMutex.withLock {
            host.starting = false
            host.stopping = false
            host.failed = shutdown.value && !connectedCallback.value
            host.loggedIn = logged
            host.lastLoggedIn = logged
            host.lastError.set(errorToShow)
            host.updateState(
                if (host.failed) RuntimeState.FAILED
                else if (host.loggedIn) RuntimeState.READY_IDLE
                else RuntimeState.UNENROLLED
            )
        }
    }
}
