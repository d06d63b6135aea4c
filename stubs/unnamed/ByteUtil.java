// Stand-in for ByteUtil: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class ByteUtil {
    private ByteUtil() {
    }

    /** kotlin.ranges' coerceIn: value kept within min..max. */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl latest(Object p0, Object p1) {
        return standin.compose.Runtime.rememberUpdatedState(p0, p1);
    }

    public static standin.compose.StateImpl mutableOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }

    public static standin.compose.StateImpl stateOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }
    // compose stand-in: end

    // compose key event type (KeyEventType): 2 key down, 1 key up, 0 unknown
    public static int eventType(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** Compose's invalidateSemantics(node); the stand-in keeps no semantics to invalidate. */
    public static void refresh(Object node) {
    }

    /** kotlinx.coroutines' coroutineScope(block): runs block in a child scope of the caller. */
    public static Object runSuspending(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
