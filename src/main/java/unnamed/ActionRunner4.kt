/*
 * Ignores both invocation arguments and calls the action with the holder's current value, cast to
 * AnchorValue.
 */
package unnamed

class ActionRunner4(
    private val holder: ContentCaptureWrapper,
    private val action: suspend (AnchorValue) -> Unit,
) : suspend (w7, g22) -> Unit {
    override suspend fun invoke(value: w7, value2: g22) {
        run()
    }

    private suspend fun run() {
        action(holder.value as AnchorValue)
    }
}
