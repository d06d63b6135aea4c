// Stand-in for MathUtils: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    // kotlin: the range from a up to, but not including, b.
    public static kotlin.ranges.IntRange until(int a, int b) { return kotlin.ranges.RangesKt.until(a, b); }

    public static kotlin.ranges.IntRange range(int a, int b) { return kotlin.ranges.RangesKt.until(a, b); }

    // kotlin: coerceIn(value, min, max).
    public static int clamp(int value, int min, int max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
    public static float clamp(float value, float min, float max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
    public static int clampInt(int value, int min, int max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }

    public static int l(int value, int min, int max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }

    public static float clampFloat(float value, float min, float max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
    public static float coerceIn(float value, float min, float max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
    public static int coerceIn(int value, int min, int max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
    // Compose ui-util lerp(start, stop, fraction): start + (stop - start) * fraction.
    public static float lerp(float start, float stop, float fraction) { return start + (stop - start) * fraction; }

    // compose: KeyEvent.type of an Android key event (KeyDown 2, KeyUp 1, Unknown 0).
    public static int keyEventType(android.view.KeyEvent event) {
        int action = event.getAction();
        return action == android.view.KeyEvent.ACTION_DOWN ? 2 : action == android.view.KeyEvent.ACTION_UP ? 1 : 0;
    }

    // SSH layer: the SSH string struct of bytes, of a US-ASCII name, of UTF-8 text.
    public static ByteData byteString(byte[] bytes) { return ByteData.wrap(bytes); }

    public static ByteData nameString(String text) { return ByteData.wrap(text.getBytes(java.nio.charset.StandardCharsets.US_ASCII)); }

    public static ByteData textString(String text) { return ByteData.wrap(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)); }

    // SSH layer: the key type a host key algorithm name stands for (rsa-sha2-* sign with ssh-rsa keys).
    public static String normalizeName(String name) {
        String trimmed = name.trim();
        return trimmed.startsWith("rsa-sha2-") ? "ssh-rsa" : trimmed;
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl createState(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }

    public static standin.compose.StateImpl createFlag(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }

    public static standin.compose.StateImpl intStateOf(int p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }

    public static int interleaveBits(int p0) {
        return standin.compose.Runtime.updateChangedFlags(p0);
    }

    public static Object invokeComposable(Object p0, Object p1, int p2) {
        return standin.compose.Fn.call(p0, p1, p2);
    }

    public static standin.compose.StateImpl mutableStateOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }

    public static standin.compose.StateImpl stateOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }
    // compose stand-in: end

    // Compose UI: Float.toStringAsFixed(1), as Rect and Offset print their coordinates.
    public static String formatFloat(float value) {
        if (Float.isNaN(value)) return "NaN";
        if (Float.isInfinite(value)) return value < 0f ? "-Infinity" : "Infinity";
        float shifted = value * 10f;
        int whole = (int) shifted;
        if (shifted - whole >= 0.5f) whole++;
        return Float.toString(whole / 10f);
    }

    // kotlin's start until end
    public static kotlin.ranges.IntRange toRange(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }

    // compose: tells a node's observers it changed (invalidation); the stand-in nodes have none registered.
    public static void notifyListeners(DirtyNode node) {
        node.getClass();
    }
}
