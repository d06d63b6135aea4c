// Stand-in for OffsetMotion (outside code): Compose animation's Animatable.animateTo for an Offset, as the compiled code calls it with its continuation; the stand-in snaps to the target, no frames.
package unnamed

import kotlin.coroutines.Continuation

object OffsetMotion {
    /** Moves animatable to the packed Offset target; it never suspends. */
    @JvmStatic
    fun animateTo(animatable: Session3, target: Long, completion: Continuation<Any?>): Any? {
        animatable.snapTo(TimeValue(target))
        return Unit
    }
}
