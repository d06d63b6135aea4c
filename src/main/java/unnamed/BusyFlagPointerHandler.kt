/*
 * Handles pointer input around a shared busy flag: kind 0 runs press detection with a
 * BusyFlagCallback, and any other kind runs a PointerScopeTask and clears the flag however that
 * scope ends.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class BusyFlagPointerHandler(
    private val busy: MutableValue,
    private val kind: Byte
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        when (kind.toInt()) {
            0 -> detectPress(BusyFlagCallback(busy, 20))
            else -> try {
                awaitPointerEventScope(PointerScopeTask(busy, null, 2))
            } finally {
                // The flag is cleared however the pointer scope ends.
                busy.value = false
            }
        }
    }
}
