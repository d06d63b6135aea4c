// Stand-in for kd0: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class kd0 {
    private kd0() {
    }

    // kotlin: begin
    public static kotlin.ranges.IntRange g0(int from, int until) {
        return kotlin.ranges.RangesKt.until(from, until);
    }

    public static Object r(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
    // kotlin: end

    // compose stand-in: begin
    public static standin.compose.StateImpl O(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }

    public static standin.compose.StateImpl Y(Object p0, Object p1) {
        return standin.compose.Runtime.rememberUpdatedState(p0, p1);
    }
    // compose stand-in: end

    /** Icons.Default.OpenInNew. */
    public static standin.compose.IconRef E() {
        return new standin.compose.IconRef("OpenInNew");
    }

    /** The bounds of a modifier node in the root; the stand-in has no layout, so an empty rectangle. */
    public static yt2 x(r62 node, boolean clipBounds, boolean useTouchBounds) {
        return new yt2(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
