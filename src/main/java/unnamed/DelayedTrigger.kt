/*
 * Calls trigger on the target every time it is invoked.
 */
package unnamed

class DelayedTrigger(
    private val target: TriggerTarget,
    val kind: Byte
) : suspend (TriggerScope) -> Unit {

    override suspend fun invoke(scope: TriggerScope) {
        target.trigger()
    }
}
