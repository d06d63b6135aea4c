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
}
