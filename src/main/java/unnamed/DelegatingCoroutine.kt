/*
 * Wraps the one-argument suspend function inner as a two-argument suspend lambda that ignores its
 * receiver. caseId picks only the result shape. Cases 0 and 2 run inner for its effect and return
 * Unit once it finishes. All other values return inner's own result, or the suspension marker,
 * unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DelegatingCoroutine(val inner: Function1<Any?, Any?>, ob: Continuation<*>?, val caseId: Byte) : SuspendLambda(2, ob as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var resumed = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<Any?>) as DelegatingCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, ob: Continuation<*>): Continuation<Unit> {
        // Any caseId other than 0, 1 or 2 is rebuilt as 3, which runs the same body as 1; the
        // receiver o is dropped.
        return when (caseId) {
            0.toByte() -> DelegatingCoroutine(inner, ob, 0)
            1.toByte() -> DelegatingCoroutine(inner, ob, 1)
            2.toByte() -> DelegatingCoroutine(inner, ob, 2)
            else -> DelegatingCoroutine(inner, ob, 3)
        }
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val o: Any? = kResult.value
        val g = COROUTINE_SUSPENDED
        when (caseId) {
            0.toByte(), 2.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    resumed = true
                    // If inner finishes without suspending, control falls to the Unit return at
                    // the end.
                    if (inner.invoke(this) === g) return g
                }
            }
            else -> {
                // Starts as o so that a resume hands the delivered value back as the final result.
                var result = o
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    resumed = true
                    result = inner.invoke(this)
                }
                return result
            }
        }
        // Only cases 0 and 2 get here, after inner finished directly or after a resume.
        return Unit
    }
}
