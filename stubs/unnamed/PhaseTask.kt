// Stand-in for PhaseTask (outside code): the Material 3 tooltip gesture's wait for the press to end in one pointer pass (waitForUpOrCancellation).
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation

class PhaseTask(
    private val pass: PointerEventPass,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : suspend (AwaitPointerEventScope) -> PointerInputChange? {
    override suspend fun invoke(scope: AwaitPointerEventScope): PointerInputChange? = scope.awaitRelease(pass)
}
