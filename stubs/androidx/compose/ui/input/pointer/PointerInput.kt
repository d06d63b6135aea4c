// Stand-in for androidx.compose.ui.input.pointer's PointerInputScope and PointerInputEventHandler (outside code; no served Compose jar is on the class path).
package androidx.compose.ui.input.pointer

/** The receiver a pointer-input handler runs in. */
interface PointerInputScope {
    /** detectTapGestures(onPress = ...) as the app calls it: the stand-in delivers no pointer events, so no press starts and it waits until the handler is cancelled. */
    suspend fun detectPress(onPress: suspend PressGestureScope.(Long) -> Unit) {
        kotlinx.coroutines.awaitCancellation()
    }

    /** Runs block with a scope that reads this node's pointer events. */
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
        block(object : AwaitPointerEventScope {})
}

/** The receiver of awaitPointerEventScope's block. */
interface AwaitPointerEventScope {
    /** The next pointer event; the stand-in delivers none, so it waits until cancelled. */
    suspend fun awaitPointerEvent(): PointerEvent = kotlinx.coroutines.awaitCancellation()

    /** The next pointer event in the given pass; the stand-in has one pass. */
    suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent = awaitPointerEvent()

    /** The view's touch timings (configuration() as the compiled code calls it). */
    fun configuration(): ViewConfiguration = ViewConfiguration

    /** Runs block, failing with PointerEventTimeoutCancellationException after timeMillis. */
    suspend fun <T> withTimeLimit(timeMillis: Long, block: suspend (AwaitPointerEventScope) -> T): T =
        try {
            kotlinx.coroutines.withTimeout(timeMillis) { block(this@AwaitPointerEventScope) }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            throw PointerEventTimeoutCancellationException(timeMillis)
        }

    /** awaitFirstDown: the first pointer that goes down (and is not consumed, when required). */
    suspend fun awaitFirst(requireUnconsumed: Boolean): PointerInputChange {
        while (true) {
            val down = awaitPointerEvent().changes.firstOrNull { it.pressed && !(requireUnconsumed && it.isConsumed) }
            if (down != null) return down
        }
    }

    /** waitForUpOrCancellation: the change that lifted the last pointer, or null when a change was consumed first. */
    suspend fun awaitRelease(pass: PointerEventPass): PointerInputChange? {
        while (true) {
            val changes = awaitPointerEvent(pass).changes
            if (changes.isNotEmpty() && changes.all { !it.pressed }) return changes[0]
            if (changes.any { it.isConsumed }) return null
        }
    }
}

/** The passes a pointer event goes through the node tree in. */
enum class PointerEventPass {
    Initial,
    Main,
    Final,
}

/** A pointer-input timeout ran out. */
class PointerEventTimeoutCancellationException(time: Long) :
    java.util.concurrent.CancellationException("Timed out waiting for $time ms")

/** Compose UI's ViewConfiguration, from the platform's values. */
object ViewConfiguration {
    /** How long a press lasts before it is a long press. */
    fun timeoutMillis(): Long = android.view.ViewConfiguration.getLongPressTimeout().toLong()
}

/** One pointer event: the change of each pointer. */
class PointerEvent(val changes: List<PointerInputChange>)

/**
 * One pointer's state in an event; type is its PointerType (0 unknown, 1 touch, 2 mouse, 3
 * stylus, 4 eraser).
 */
class PointerInputChange(val id: Long, val position: Long, val pressed: Boolean, val type: Int = 1) {
    var isConsumed: Boolean = false
        private set

    /** Marks the change as used, so other handlers leave it. */
    fun consume() {
        isConsumed = true
    }
}

/** The receiver of a press callback. */
interface PressGestureScope {
    /** Suspends until the press ends: true when it was released, false when it was cancelled. */
    suspend fun tryAwaitRelease(): Boolean
}

/** A pointer-input handler: Modifier.pointerInput stores it on the node. */
fun interface PointerInputEventHandler {
    suspend fun PointerInputScope.invoke()
}

/** detectTapGestures(onLongPress): the stand-in delivers no pointer events, so it waits until the handler is cancelled. */
suspend fun PointerInputScope.detectTapGestures(onLongPress: ((Any?) -> Unit)? = null) {
    kotlinx.coroutines.awaitCancellation()
}
