// Stand-in for Strings: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class Strings {
    // kotlin string-template outline: the parts joined.
    public static String builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }

    private Strings() {
    }

    // kotlin string-template outline: a builder started with the parts.
    public static StringBuilder startBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder;
    }

    // kotlin: begin
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean k(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String fromBytes(byte[] bytes) {
        return kotlin.text.StringsKt.decodeToString(bytes);
    }

    public static IllegalStateException illegalState(String message) {
        throw new IllegalStateException(message);
    }
    // kotlin: end

    // compose stand-in: begin
    public static void applyKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }

    public static standin.compose.LambdaImpl composableLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }

    public static void p(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }

    public static void setHashed(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }

    public static void setKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }

    public static void updateKey(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }

    public static void updateKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }
    // compose stand-in: end

    // kotlin string-template outlines: the parts joined, or a builder holding them.
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String g(String a, Object b, String c) {
        return a + b + c;
    }

    public static StringBuilder concat(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder l(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void v(StringBuilder builder, String a, Object b, String c, Object d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String append(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
