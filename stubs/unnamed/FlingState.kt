// Stand-in for FlingState (outside code): Compose foundation's scrolling logic as a fling or a drag runs through it, with its nested-scroll dispatcher. The stand-in has no layout to scroll and its animations jump to their target, so a fling uses up its velocity at once and a drag moves nothing.
package unnamed

import androidx.compose.foundation.MutatePriority

class FlingState {
    @JvmField val dispatcher = NestedScrollDispatcher()

    /** Runs the fling animation and returns the velocity left when it ends. */
    suspend fun animateFling(available: Duration): Duration = Duration.Zero

    /** Scrolls by the event's delta at the given priority; nothing here to scroll. */
    suspend fun send(priority: MutatePriority, event: MeasureEvent) {
    }

    /** A fling of the packed velocity, with the caller's flag; nothing here to fling. */
    suspend fun fling(velocity: Long, flag: Boolean) {
    }
}

/** One drag step of the packed Offset delta through state; returns the packed Offset consumed, none here. */
suspend fun delay(state: FlingState, delta: Long): Any? = TimeValue(0L)
