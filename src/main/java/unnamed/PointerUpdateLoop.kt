/*
 * Flattens the cells of every screen row into one list and dispatches a pointer frame with the
 * negated scroll offset at the given point. If any cells exist and the event's state is true, it
 * then awaits frames with a snapshot forever.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

class PointerUpdateLoop(
    val screen: TerminalScreen, val zones: ZoneGroup, val x: Float, val y: Float
) {
    suspend fun run(event: StateEvent) {
        val enabled = event.state as Boolean
        val list = ArrayList<Int>()
        // Iterates row indices up to metrics().size, so cells keep row order.
        for (index in 0 until screen.metrics().size) {
            list.addAll(screen.row(index).cells)
        }
        val frame = PointerFrame(-screen.scroll(), list, x, y, SystemClock.uptimeMillis(), true)
        zones.dispatch(frame)
        if (list.isNotEmpty() && enabled) {
            // keeps updating once per frame until the coroutine is cancelled
            while (true) {
                // Each pass suspends here, so cancellation can end the otherwise endless loop.
                delay(1L)
                StringResources.frameClock(coroutineContext).awaitFrame(
                    PointerSnapshot(zones, screen, list, x, y)
                )
            }
        }
    }
}
