/*
 * Animates an anchored position from its current offset to the target value for the given
 * position. It starts at the given velocity and uses the anchor config's spec. A NaN target skips
 * the animation.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PositionAnimation(private val anchorState: AnchorState, private val velocity: Float) :
    suspend (PositionHolder, g22, Any?) -> Unit {

    override suspend fun invoke(state: PositionHolder, anchors: g22, position: Any?) {
        val target = anchors.d(position)
        if (target.isNaN()) return
        val previous = Ref.FloatRef()
        // A NaN offset starts the animation from 0.
        previous.element = if (anchorState.offset.read().isNaN()) 0.0f else anchorState.offset.read()
        val spec = (anchorState.config.spec as SpecHolder).animationSpec
        animateValue(previous.element, target, velocity, spec, DragStep(state, previous, 0))
    }
}
