/*
 * Runs one of two jobs, chosen by constructor. The first has the holder's animatable call a with
 * the target value and the xp4. The second keeps handing sc0.z a FrameTick of the animator and
 * dd0.E's value until the scope is cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class FloatPipeline : suspend (CoroutineScope) -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second. Only that constructor's lateinit
     * fields are set, so running the other branch would throw.
     */
    private val kind: Int
    private lateinit var first: AnimationHolder
    private var value = 0f
    private lateinit var flow: xp4
    private lateinit var animator: FrameAnimator

    constructor(p1: AnimationHolder, p2: Float, p3: xp4) {
        kind = 0
        first = p1
        value = p2
        flow = p3
    }

    constructor(p1: FrameAnimator) {
        kind = 1
        animator = p1
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> runFirst()
            else -> runLoop(scope)
        }
    }

    private suspend fun runFirst() {
        val coordinator = first.animatable as ve
        // Animate towards the target value
        coordinator.a(value, flow)
    }

    private suspend fun runLoop(coroutineScope: CoroutineScope) {
        val durationScale = dd0.E(coroutineScope.coroutineContext)
        // Drive the animator once per frame until the scope is cancelled
        while (coroutineScope.isActive) {
            sc0.z(coroutineContext).a(FrameTick(animator, durationScale))
        }
    }
}
