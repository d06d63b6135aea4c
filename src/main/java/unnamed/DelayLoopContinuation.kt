/*
 * Waits for a subscription's forwarder to close, either with no limit or with a 1000 ms timeout.
 */
package unnamed

private suspend fun awaitForwarder(subscription: Subscription) {
    subscription.forwarder.awaitClose()
}

private suspend fun awaitForwarderAfterDelay(subscription: Subscription) {
    runWithTimeout(1000L) { subscription.forwarder.awaitClose() }
}
