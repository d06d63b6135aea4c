/*
 * Wraps a DelayedSignal as both a unit converter and a continuation for pointer-event waiting.
 * Every density, font-scale and size conversion is forwarded to the signal. awaitEvent parks the
 * caller in a CancellableWaiter that it stores in awaiter. When this object is resumed, it first
 * removes itself from the signal's handlers under the signal's lock and then passes the result to
 * its completion waiter. withTimeout runs a block next to a launched timeout job and cancels that
 * job on every exit, and withTimeoutOrNull turns a TimeoutCancellation from it into null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job

class DensityDelegate(
    @JvmField val signal: DelayedSignal,
    @JvmField val completion: CancellableWaiter
) : UnitConverter, Continuation<Any?> {
    /**
     * Waiter from the latest awaitEvent; withTimeout fails it at once when the timeout is
     * non-positive.
     */
    @JvmField var awaiter: CancellableWaiter? = null
    @JvmField val converter: DelayedSignal = signal
    /**
     * Pass named by the latest awaitEvent call; starts as Main.
     */
    @JvmField var awaitedPass: EventPass = EventPass.Main

    /**
     * Multiplies by the signal's density, e.g. 2 dp at density 3 gives 6 px; pxToDp divides by the
     * same factor.
     */
    override fun dpToPx(dpx: Float): Float {
        return this.converter.density() * dpx
    }

    override fun pxToDp(fontScale: Float): Float {
        return fontScale / this.converter.density()
    }

    override fun spToPx(sp: Long): Float {
        return converter.spToPx(sp)
    }

    override fun dpRoundToPx(sp: Float): Int {
        return this.converter.dpRoundToPx(sp)
    }

    fun awaitEvent(pass: EventPass, completion: Continuation<Any?>): Any? {
        // The waiter is stored before its result is read, so a later resume or timeout can
        // complete this wait.
        val waiter = CancellableWaiter(1, Interception.intercepted(completion))
        waiter.initCancellability()
        this.awaitedPass = pass
        awaiter = waiter
        return waiter.getResult()
    }

    override fun density(): Float {
        return converter.density()
    }

    override val context: CoroutineContext
        get() = EmptyContext.INSTANCE

    // Half of the amount by which the minimum touch target exceeds the node size, per axis
    fun touchPadding(): Long {
        val signal = this.signal
        val targetSize = signal.dpSizeToSize(NodeLookup.hostOf(signal).touchConfig.minimumTouchTargetSize())
        val size = signal.size
        // Width sits in the high 32 bits and height in the low 32. The target is read as float
        // bits but the node size as an int. Example: a target width of 48 and a node width of 40
        // give (48 - 40) / 2 = 4; a node wider than the target gives 0.
        val horizontal = Math.max(0f, Float.fromBits((targetSize shr 32).toInt()) - (size shr 32).toInt()) / 2f
        val vertical = Math.max(0f, Float.fromBits((targetSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2f
        // The two paddings are packed back the same way, horizontal high and vertical low.
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    override fun dpSizeToSize(pr: Long): Long {
        return converter.dpSizeToSize(pr)
    }

    override fun resumeWith(result: Any?) {
        val signal = this.signal
        synchronized(signal.lock) {
            // The handler is removed under signal.lock before the result is passed on, so the
            // signal no longer lists a handler that has already finished.
            signal.handlers.remove(this)
        }
        completion.resumeWith(result)
    }

    override fun spToDp(px: Long): Float {
        return converter.spToDp(px)
    }

    fun currentSize(): Long {
        return signal.size
    }

    override fun fontScale(): Float {
        return converter.fontScale()
    }

    fun touchConfiguration(): TouchConfiguration {
        return NodeLookup.hostOf(signal).touchConfig
    }

    fun withTimeout(constrs: Long, block: Function2<Any?, Any?, Any?>, function: SuspendableRunner): Any? {
        val state: TimeoutFrame
        // A frame whose label has the sign bit set is being resumed: the bit is cleared and the
        // frame is reused. Otherwise a new TimeoutFrame wraps the caller.
        if (function is TimeoutFrame && (function.label and Int.MIN_VALUE) != 0) {
            function.label -= Int.MIN_VALUE
            state = function
        } else {
            state = TimeoutFrame(this, function)
        }
        var outcome = state.result
        val job: Job
        when (state.label) {
            0 -> {
                CoreFunctions.throwOnFailure(outcome)
                // A non-positive timeout fails the pending wait at once
                if (constrs <= 0L) {
                    val waiter = this.awaiter
                    if (waiter != null) {
                        waiter.resumeWith(FailureResult(TimeoutCancellation(constrs)))
                    }
                }
                // The timeout job runs in the signal's launch scope at the same time as block.
                val launched = CoroutineBuilders.launch(this.signal.launchScope(), null, null, TimeoutJobBody(constrs, this, null), 3)
                try {
                    state.job = launched
                    state.label = 1
                    outcome = block.invoke(this, state)
                } catch (e: Throwable) {
                    // A block that throws before suspending cancels the timeout job before the
                    // exception propagates.
                    launched.cancel(Cancellations.NORMAL)
                    throw e
                }
                // If block suspends, the job stays in state.job until the frame is resumed in
                // branch 1.
                if (outcome === COROUTINE_SUSPENDED) {
                    return outcome
                }
                job = launched
            }
            1 -> {
                job = state.job!!
                try {
                    CoreFunctions.throwOnFailure(outcome)
                } catch (e: Throwable) {
                    job.cancel(Cancellations.NORMAL)
                    throw e
                }
            }
            else -> {
                Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Both normal paths end here, so a finished block leaves no timeout job running.
        job.cancel(Cancellations.NORMAL)
        return outcome
    }

    fun withTimeoutOrNull(pointerId: Long, block: Function2<Any?, Any?, Any?>, completion: SuspendFrameBase): Any? {
        val state: TimeoutOrNullFrame
        if (completion is TimeoutOrNullFrame && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            state = completion
        } else {
            state = TimeoutOrNullFrame(this, completion)
        }
        val outcome = state.result
        when (state.label) {
            0 -> {
                CoreFunctions.throwOnFailure(outcome)
                // label is set to 1 first so that a suspended withTimeout resumes this frame in
                // branch 1. Only TimeoutCancellation maps to null; any other exception propagates.
                return try {
                    state.label = 1
                    withTimeout(pointerId, block, state)
                } catch (e: TimeoutCancellation) {
                    null
                }
            }
            1 -> {
                try {
                    CoreFunctions.throwOnFailure(outcome)
                    // On a successful resume the block's value is returned unchanged.
                    return outcome
                } catch (e: TimeoutCancellation) {
                }
                return null
            }
            else -> {
                Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    override fun pxToSp(sp: Float): Long {
        return this.converter.pxToSp(sp)
    }

    override fun dpToSp(dp: Float): Long {
        return this.converter.dpToSp(dp)
    }

    override fun sizeToDpSize(pr: Long): Long {
        return converter.sizeToDpSize(pr)
    }

    override fun intPxToDp(pr: Int): Float {
        return converter.intPxToDp(pr)
    }

    companion object {
        @JvmStatic
        fun awaitMainEvent(target: DensityDelegate, thread: SuspendableRunner): Any? {
            return target.awaitEvent(EventPass.Main, thread)
        }
    }
}
