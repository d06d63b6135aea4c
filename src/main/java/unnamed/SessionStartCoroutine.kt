/*
 * A restricted suspend lambda that passes its receiver, cast to DensityDelegate, to
 * ExecutionContext.execute together with scope, the request source and the three actions. It
 * returns Unit once that call finishes. If execute suspends, the resume only checks the result,
 * and execute's return value is never passed on.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

class SessionStartCoroutine(
    val scope: CoroutineScope,
    val requestSource: RequestSource,
    val startAction: Function1<Any?, Any?>,
    val stepAction: Function3<Any?, Any?, Any?, Any?>,
    val endAction: Function1<Any?, Any?>,
    ob: Continuation<*>?
) : RestrictedSuspendLambda(2, ob as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var resumed = false

    /**
     * Holds the receiver given to create, despite its type; invokeSuspend casts it to
     * DensityDelegate, so a receiver of any other type throws there.
     */
    var continuation: Continuation<Any?>? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<Any?>) as SessionStartCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, ob: Continuation<*>): Continuation<Unit> {
        val v = SessionStartCoroutine(scope, requestSource, startAction, stepAction, endAction, ob)
        // Only the receiver changes between copies; every other field is carried over as captured.
        v.continuation = o as Continuation<Any?>
        return v
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val o: Any? = kResult.value
        if (resumed) {
            if (!resumed) {
                Logger3.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Preconditions2.checkResult(o)
        } else {
            Preconditions2.checkResult(o)
            val receiver = continuation as DensityDelegate
            // Set before execute so that a resume through this continuation takes the resumed
            // branch.
            resumed = true
            val result = ExecutionContext.execute(receiver, scope, requestSource, startAction, stepAction, endAction, this)
            val suspended = COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
