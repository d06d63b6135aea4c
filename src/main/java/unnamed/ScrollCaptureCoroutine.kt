/*
 * Coroutine body for one scroll capture. It copies the rectangle's edges into a LayoutParams,
 * passes it with the session to the source's capture call, and gives the converted result to the
 * consumer. The started flag separates the first run from a resume; if capture suspends, the body
 * returns and later resumes with the captured value as its result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScrollCaptureCoroutine(
    @JvmField val source: ScrollCaptureSource,
    @JvmField val session: ScrollCaptureSession,
    @JvmField val rect: Rect,
    @JvmField val consumer: Consumer<Any?>,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any>) as ScrollCaptureCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> {
        // The scope argument is not used; only the constructor values are copied.
        return ScrollCaptureCoroutine(
            source,
            session,
            rect,
            consumer,
            continuation
        )
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val captured: Any?
        if (started) {
            Results.throwOnFailure(result)
            captured = result
        } else {
            Results.throwOnFailure(result)
            val layoutParams = LayoutParams(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
            )
            // The flag is set before the call, so a resume after suspension takes the first branch
            // and reads the capture value from result.
            started = true
            captured = source.capture(
                session,
                layoutParams,
                this
            )
            val suspended = COROUTINE_SUSPENDED
            if (captured === suspended) {
                return suspended
            }
        }

        val captureResult = captured as LayoutParams
        // The consumer is called once, whether capture completed directly or after a resume.
        consumer.accept(InternalCompose.toCaptureResult(captureResult))
        return Unit
    }
}
