// Stand-in for InlineHelpers: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class InlineHelpers {
    private InlineHelpers() {
    }

    // compose stand-in: begin
    public static void setCompositeKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }
    // compose stand-in: end

    /** Kotlin's inlined string template prefix + first + infix + second. */
    public static String joinInts(int first, int second, String prefix, String infix) {
        return prefix + first + infix + second;
    }

    /** Kotlin's inlined string template prefix + value + suffix. */
    public static String wrapString(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
