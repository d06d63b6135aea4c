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

    /** Kotlin string template outline: the three parts in order. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** PathBuilder.arcToRelative-like icon path command: icons are not drawn, the builder is handed back. */
    public static IconPath addPathSegment(IconPath path, float a, float b, float c) {
        return path;
    }

    /** Kotlin data-class hashCode outline for a float field: (hash + value.hashCode()) * multiplier. */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Kotlin toString outlines: the parts appended in order. */
    public static StringBuilder builderWithFloats(String a, float b, String c, float d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String wrapInts(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
