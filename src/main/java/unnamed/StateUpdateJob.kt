package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class StateUpdateJob(
    private val target: ErrorHandler,
    private val value: StateValue,
    private val owner: StateOwner,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) :
    SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    /**
     * The copy keeps the kind. 0 stays 0, and any other value becomes 1, which picks the same
     * field.
     */
    override fun create(completion: Continuation<Any?>, scope: Any?): Continuation<Any?> {
        if (kind == 0.toByte()) {
            return StateUpdateJob(target, value, owner, completion, 0.toByte())
        }
        return StateUpdateJob(target, value, owner, completion, 1.toByte())
    }

    override fun invokeSuspend(result: Any?): Any? {
        DispatcherFactory.delay(Timing.DELAY)
        // The handler sees the value before the owner field is written.
        target.handle(value)
        if (kind == 0.toByte()) {
            owner.primaryValue = value
        } else {
            owner.secondaryValue = value
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(completion, scope) as StateUpdateJob).invokeSuspend(Unit)
}
