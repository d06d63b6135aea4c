// Stand-in for MeasureEvent (outside code): Compose foundation's drag delta event of a scrollable node (the packed Offset delta).
package unnamed

import kotlin.coroutines.Continuation

class MeasureEvent(
    @JvmField val delta: Long,
    completion: Continuation<Any?>?,
)
