package unnamed

import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Checks an entered PIN against the store off the main thread, then shows a wrong PIN or runs
 * [onVerified], but only for the unlocked period ([timestamp]) and the request ([isCurrent]) it
 * was entered for.
 */
class PinVerification(
    private val controller: AppLockController,
    private val password: CharArray,
    private val timestamp: Long,
    private val isCurrent: () -> Boolean,
    private val onVerified: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
                val result = try {
                    withContext(controller.ioContext) { controller.prefsHolder.verifyPin(password) }
                } catch (e: Throwable) {
                    // The password is wiped and failed and busy are reset before rethrowing, so a
                    // failed verify never leaves the controller busy.
                    Arrays.fill(password, 0, password.size, '\u0000')
                    controller.scheduleAutoLock(false)
                    controller.setLoading(false)
                    throw e
                }
                Arrays.fill(password, 0, password.size, '\u0000')
                // Failure is shown, and onVerified runs, only while timestamp still equals the
                // lock generation and isCurrent agrees. A null result counts as neither.
                controller.scheduleAutoLock(
                    result == false && timestamp == controller.appState.timestamp && isCurrent()
                )
                controller.setLoading(false)
                if (result == true && timestamp == controller.appState.timestamp && isCurrent()) {
                    controller.onVerified()
                    onVerified()
                }
    }
}
