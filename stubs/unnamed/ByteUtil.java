// Stand-in for ByteUtil: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class ByteUtil {
    private ByteUtil() {
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl stateOf(Object value) { return standin.compose.Runtime.mutableStateOf(value); }

    public static standin.compose.StateImpl mutableOf(Object value) { return standin.compose.Runtime.mutableStateOf(value); }

    public static standin.compose.StateImpl latest(Object value, Object composer) { return standin.compose.Runtime.rememberUpdatedState(value, composer); }
    // compose stand-in: end
}
