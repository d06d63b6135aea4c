package unnamed

import androidx.compose.foundation.MutatePriority as StreamKind

/**
 * Suspend block over [owner]'s fling state, selected by [mode]:
 * - 0: runs [delay] with the packed value of the [PackedOffset] argument and returns its result.
 * - 1: sends a [MeasureEvent] for [value] with [StreamKind.UserInput] priority.
 * - 2: calls [FlingState.fling] with [value] and `true`.
 * - other: calls [FlingState.fling] with [value] and `false`.
 */
class InputDelayCoroutine(
    val owner: ServiceContext,
    val value: Long,
    val mode: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Mode 0 never reads value, so this form leaves it zero.
     */
    constructor(owner: ServiceContext) : this(owner, 0L, 0)

    override suspend fun invoke(input: Any?): Any? = when (mode) {
        // Input must be a PackedOffset in this mode; any other type throws ClassCastException.
        0.toByte() -> delay(owner.flingState, (input as PackedOffset).packedValue)
        1.toByte() -> {
            val event = MeasureEvent(value, null)
            owner.flingState.send(StreamKind.UserInput, event)
            // The send and fling modes return Unit rather than the call's result.
            Unit
        }
        2.toByte() -> {
            owner.flingState.fling(value, true)
            Unit
        }
        else -> {
            owner.flingState.fling(value, false)
            Unit
        }
    }
}
