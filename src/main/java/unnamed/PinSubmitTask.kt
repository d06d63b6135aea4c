package unnamed

import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Sets or changes the app PIN: the store hashes it off the main thread, the entered digits are
 * wiped, and the lock settings are read back so the app lock shows as on.
 */
class PinSubmitTask(
    private val controller: AppLockController,
    private val timestamp: Long,
    private val pin: CharArray,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(controller.ioContext) { controller.prefsHolder.setPin(pin) }
        } finally {
            Arrays.fill(pin, '\u0000')
            controller.setLoading(false)
        }
        controller.refreshLockState()
        // Setting the PIN confirmed it, unless the app locked in the meantime.
        if (timestamp == controller.appState.timestamp) {
            controller.onVerified()
        }
    }
}
