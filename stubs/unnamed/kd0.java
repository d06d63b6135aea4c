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
    public static standin.compose.StateImpl O(Object value) { return standin.compose.Runtime.mutableStateOf(value); }

    public static standin.compose.StateImpl Y(Object value, Object composer) { return standin.compose.Runtime.rememberUpdatedState(value, composer); }
    // compose stand-in: end
}
