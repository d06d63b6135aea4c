// Stand-in for Checks: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class Checks {
    // kotlin string-template outline: the three parts joined.
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // kotlin string-template outline: the five parts joined.
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    private Checks() {
    }

    // kotlin: begin
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static RuntimeException throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        return null;
    }

    public static IllegalStateException check(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalStateException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalArgumentException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static kotlin.NoWhenBranchMatchedException unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
    // kotlin: end

    // compose stand-in: begin
    public static void applyKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }

    public static void setHashKey(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }
    // compose stand-in: end

    // kotlin string-template outline: a builder holding the parts.
    public static StringBuilder builder(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    // kotlin's check(false) outline.
    public static IllegalStateException fail() {
        throw new IllegalStateException("Check failed.");
    }
}
