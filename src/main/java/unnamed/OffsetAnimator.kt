/*
 * Moves value toward zero one frame at a time, using the motion scale from the coroutine context.
 * isRunning guards against overlapping runs, and lastFrameTime and velocity are reset when each
 * run ends.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class OffsetAnimator(
	mp: SpecProvider
) {
	val scope: MotionSpec
	var value: Float = 0f
	var velocity: AnimationValue
	var isRunning: Boolean = false
	/**
	 * Long.MIN_VALUE marks that no frame has been processed yet.
	 */
	var lastFrameTime: Long

	companion object {
		@JvmField
		val ZERO = AnimationValue(0f)
	}

	init {
		scope = mp.get(ComposeUtilsKt.typographyBodyKey)
		lastFrameTime = Long.MIN_VALUE
		velocity = ZERO
	}

	suspend fun animateToZero(
		consumer: OffsetConsumer,
		onFrame: FrameCallback
	) {
		if (isRunning) {
			Assertions.fail(
				"animateToZero called while previous animation " +
					"is running"
			)
		}

		// Without a MotionScale element the scale is 1.
		val scale = (coroutineContext[MotionScale.Key] as MotionScaleElement?)?.scaleFactor() ?: 1f
		isRunning = true
		try {
			while (true) {
				// Stops once the magnitude drops below 0.01; for example, 0.005 ends the loop.
				if (Math.abs(value) < 0.01f) {
					break
				}
				FrameClocks.of(coroutineContext).awaitFrame(DecayFrame(this, scale, consumer))
				onFrame()
				// With animations disabled a single frame is taken before snapping.
				if (scale == 0f) {
					break
				}
			}
			// Any leftover nonzero value, such as 0.005, gets one more frame through the wrapped
			// action.
			if (Math.abs(value) != 0f) {
				FrameClocks.of(coroutineContext).awaitFrame(WrappedAction(this, consumer, 22))
				onFrame()
			}
		} finally {
			// Reset in finally so the next call starts fresh even after cancellation.
			lastFrameTime = Long.MIN_VALUE
			velocity = ZERO
			isRunning = false
		}
	}
}
