/*
 * Runs one action on a tunnel channel, chosen by kind: 0 runs its task, 1 runs the task with a
 * timeout, 2 refreshes, and any other value resets.
 */
package unnamed

import kotlinx.coroutines.withTimeout

class DelayedRunner(
    val channel: TunnelChannel,
    val kind: Byte,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                channel.task.run()
            }
            1 -> {
                try {
                    // Recurses as kind 0, so the task is cancelled after 1000 ms and the exception
                    // is swallowed below.
                    withTimeout(1000L) { DelayedRunner(channel, 0).run() }
                } catch (e: Exception) {
                    // a timeout or failure is ignored
                }
            }
            2 -> {
                channel.refresh()
            }
            else -> {
                channel.reset()
            }
        }
    }
}
