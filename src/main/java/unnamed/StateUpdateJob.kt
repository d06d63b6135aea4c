/*
 * A suspend lambda written as a class: after Timing.DELAY it passes value to target.handle, then
 * stores value in owner's primary slot when kind is 0, or its secondary slot otherwise. create
 * copies the captured fields into a fresh instance for each completion, and invoke creates that
 * instance and runs it at once.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class StateUpdateJob(
    private val target: ErrorHandler,
    private val value: StateValue,
    private val owner: StateOwner,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) :
    SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun create(scope: Any?, completionRef: Continuation<*>): Continuation<Unit> {
        val completion = completionRef as Continuation<Any?>
        // Any nonzero kind is rebuilt as 1, which still selects the secondary slot.
        if (kind == 0.toByte()) {
            return StateUpdateJob(target, value, owner, completion, 0.toByte())
        }
        return StateUpdateJob(target, value, owner, completion, 1.toByte())
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        // The delay comes before both the handler call and the store.
        DispatcherFactory.delay(Timing.DELAY)
        target.handle(value)
        if (kind == 0.toByte()) {
            owner.primaryValue = value
        } else {
            owner.secondaryValue = value
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as StateUpdateJob).invokeSuspend(Result.success(Unit))
}
