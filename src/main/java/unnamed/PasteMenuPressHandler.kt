package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.detectTapGestures

/** The PIN progress dots' pointer handler (PinEntryKt.PinProgressIndicator): a long press opens the paste menu. */
class PasteMenuPressHandler(private val menuExpanded: q92) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onLongPress = { menuExpanded.value = true })
    }
}
