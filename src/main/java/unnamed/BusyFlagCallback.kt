package unnamed

import androidx.compose.ui.input.pointer.PressGestureScope

/**
 * A press callback that holds busy true from the press until its release or cancellation; kind is
 * the lambda index the caller passes.
 */
class BusyFlagCallback(
    private val busy: MutableValue,
    val kind: Byte,
) : suspend (PressGestureScope, Long) -> Unit {

    override suspend fun invoke(scope: PressGestureScope, position: Long) {
        busy.value = true
        try {
            scope.tryAwaitRelease()
        } finally {
            busy.value = false
        }
    }
}
