// Stand-in for androidx.compose.ui.input.pointer's PointerInputScope and PointerInputEventHandler (outside code; no served Compose jar is on the class path).
package androidx.compose.ui.input.pointer

/** The receiver a pointer-input handler runs in. */
interface PointerInputScope

/** A pointer-input handler: Modifier.pointerInput stores it on the node. */
fun interface PointerInputEventHandler {
    suspend fun PointerInputScope.invoke()
}

/** detectTapGestures(onLongPress): the stand-in delivers no pointer events, so it waits until the handler is cancelled. */
suspend fun PointerInputScope.detectTapGestures(onLongPress: ((Any?) -> Unit)? = null) {
    kotlinx.coroutines.awaitCancellation()
}
