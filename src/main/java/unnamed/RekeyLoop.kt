/*
 * Dispatches on an operation code: 0 returns keepAlive's result, 1 starts a key exchange, and 2
 * dispatches a TimerRekey command. Any other code waits for the delay, then launches itself with
 * code 2 when the session is not closing and the rekey policy is enabled.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SshSession.rekeyLoop(operation: Byte): Any? {
    when (operation.toInt()) {
        0 -> return keepAlive()
        1 -> startKex()
        2 -> dispatchCommand("TimerRekey", SuspendJobWrapper(2, null, 3))
        else -> {
            delay(port)

            // Schedule the timed rekey only while the manager is still open.
            if (!closing) {
                if ((registry.value as RekeyState).policy.enabled) {
                    ioScope.launch {
                        rekeyLoop(2)
                    }
                }
            }
        }
    }
    return Unit
}
