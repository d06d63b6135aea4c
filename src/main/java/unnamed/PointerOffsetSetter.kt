/*
 * Animates a window context's offset animator to a fixed (offsetX, offsetY) target, as a coroutine
 * that takes a scope argument. The first run packs the two floats into one Long and starts the
 * animation. If the animation suspends, the later resume only rethrows a failure and then returns
 * Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class PointerOffsetSetter(
    @JvmField val windowContext: ServiceContext,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Set before animateTo is called, so a resume after suspension skips starting the animation
     * again.
     */
    @JvmField var started = false

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as PointerOffsetSetter).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PointerOffsetSetter(windowContext, offsetX, offsetY, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        if (started) {
            CoreFunctions.throwOnFailure(result)
        } else {
            CoreFunctions.throwOnFailure(result)
            // x in the high 32 bits, y in the low 32 bits
            val packed = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            started = true
            // The lambda passes itself as the continuation, so a suspended animation resumes it
            // through invokeSuspend.
            val outcome = OffsetMotion.animateTo(windowContext.offsetAnimator, packed, this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
