/*
 * Asks the manager to enqueue a start after the given delay.
 */
package unnamed

private suspend fun enqueueAfter(manager: TsnetManager, delayMs: Long) {
    manager.enqueueStart(delayMs, null)
}
