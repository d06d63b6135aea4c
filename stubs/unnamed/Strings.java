// Stand-in for Strings: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class Strings {
    private Strings() {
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
    public static standin.compose.LambdaImpl composableLambda(int key, Object block, Object composer) { return standin.compose.Runtime.composableLambda(key, block, composer); }

    public static void p(int hash, Object composer, Object setter, Object composer2) { standin.compose.Runtime.setKeyHash(hash, composer, setter); }

    public static void setKeyHash(int hash, Object composer, Object setter, Object composer2) { standin.compose.Runtime.setKeyHash(hash, composer, setter); }

    public static void setHashed(int hash, Object composer, Object setter, Object composer2) { standin.compose.Runtime.setKeyHash(hash, composer, setter); }

    public static void updateKey(int hash, Object composer, Object value, Object setter) { standin.compose.Runtime.applyKeyHash(composer, value, setter); }

    public static void updateKeyHash(int hash, Object composer, Object value, Object setter) { standin.compose.Runtime.applyKeyHash(composer, value, setter); }

    public static void applyKeyHash(int hash, Object composer, Object value, Object setter) { standin.compose.Runtime.applyKeyHash(composer, value, setter); }
    // compose stand-in: end
}
