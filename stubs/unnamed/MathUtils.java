// Stand-in for MathUtils: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    // SSH layer: the SSH string struct of bytes, of a US-ASCII name, of UTF-8 text.
    public static ByteData byteString(byte[] bytes) { return ByteData.wrap(bytes); }

    public static ByteData nameString(String text) { return ByteData.wrap(text.getBytes(java.nio.charset.StandardCharsets.US_ASCII)); }

    public static ByteData textString(String text) { return ByteData.wrap(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)); }

    // compose stand-in: begin
    public static standin.compose.StateImpl stateOf(Object value) { return standin.compose.Runtime.mutableStateOf(value); }

    public static standin.compose.StateImpl mutableStateOf(Object value) { return standin.compose.Runtime.mutableStateOf(value); }

    public static standin.compose.StateImpl createState(Object value) { return standin.compose.Runtime.mutableStateOf(value); }

    public static unnamed.IntCell intStateOf(int value) { return new unnamed.IntCell(value); }

    public static Object invokeComposable(Object content, Object composer, int changed) { return standin.compose.Fn.call(content, composer, changed); }

    public static int interleaveBits(int flags) { return standin.compose.Runtime.updateChangedFlags(flags); }
    // compose stand-in: end
}
