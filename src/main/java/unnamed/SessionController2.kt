/*
 * Keeps a dispatching flag set around a suspending execute call. Execute wraps the action in a
 * NetworkWrapper, starts it through CoroutineBuilders.launch, and returns suspended until that
 * call resumes the frame at label 1. runAll invokes the items of a callback list in index order.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

abstract class SessionController2(
    @JvmField val context: FlingAnimationState,
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @JvmField var handler: SessionHandler
) {
    @JvmField
    var dispatching: Boolean = false

    @JvmField
    val queue: ContentCaptureWrapper = ContentCaptureWrapper(21.toByte())

    companion object {
        @JvmStatic
        fun runAll(list: CallbackList) {
            val items = list.items
            var index = 0
            val size = items.size
            while (index < size) {
                (items[index] as CallbackItem)
                    .invoke()
                index++
            }
        }
    }

    fun execute(action: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
        // A set high bit in the label marks a frame that is being resumed
        val frame: ExecuteContinuation =
            if (continuation is ExecuteContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                // Clearing the bit restores the real label; any other continuation gets a new
                // frame that wraps it.
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                ExecuteContinuation(this, continuation)
            }
        val result = frame.result
        when (frame.label) {
            0 -> {
                Results.throwOnFailure(result)
                // The flag is reset only when execute completes, directly or on resume. If the
                // resumed result is a failure, throwOnFailure throws before the reset, so the flag
                // stays true.
                dispatching = true
                val transaction = NetworkWrapper(
                    this,
                    action,
                    null,
                    2
                )
                // The label is set to 1 before launching, so a resume through the frame skips the
                // launch.
                frame.label = 1
                val coroutine =
                    ContinuationWrapper(frame, frame.context)
                val outcome = CoroutineBuilders.launch(
                    coroutine,
                    true,
                    coroutine,
                    transaction
                )
                val suspended = COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }

            1 -> Results.throwOnFailure(result)

            else -> {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        dispatching = false
        return Unit
    }
}
