package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

/**
 * A pointer-event loop that keeps busy true while any pointer is down. The caller passes no
 * continuation (this is a suspend function) and its lambda index as kind.
 */
class PointerScopeTask(
    private val busy: MutableValue,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerEventScope) {
        while (true) {
            val event = scope.awaitPointerEvent()
            busy.value = event.changes.any { it.pressed }
        }
    }
}
