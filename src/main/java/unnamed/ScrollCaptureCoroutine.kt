package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

/**
 * Runs source.capture once over the rect's edges and hands the converted result to the consumer.
 */
class ScrollCaptureCoroutine(
    @JvmField val source: ScrollCaptureSource,
    @JvmField val session: ScrollCaptureSession,
    @JvmField val rect: Rect,
    @JvmField val consumer: Consumer<Any?>,
    continuation: Continuation<Any>?
) : SuspendLambda4(2, continuation), BinaryFunction {
    @JvmField
    var started: Boolean = false

    override fun apply(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<Any>, p1 as CoroutineScope) as ScrollCaptureCoroutine)
            .invokeSuspend(Unit)
    }

    override fun create(
        continuation: Continuation<Any>,
        value: Any?,
    ): Continuation<Any> {
        return ScrollCaptureCoroutine(
            source,
            session,
            rect,
            consumer,
            continuation
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val captured: Any?
        if (started) {
            Results.throwOnFailure(result)
            captured = result
        } else {
            Results.throwOnFailure(result)
            // The rect's edges are passed in the order left, top, right, bottom.
            val layoutParams = LayoutParams(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
            )
            // Set before capture so that resumption treats the result as the capture result.
            started = true
            captured = source.capture(
                session,
                layoutParams,
                this
            )
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (captured === suspended) {
                return suspended
            }
        }

        // Immediate and resumed captures both reach here. If capture throws, the consumer is never
        // called.
        val captureResult = captured as LayoutParams
        consumer.accept(InternalCompose.toCaptureResult(captureResult))
        return Unit
    }
}
