// Stand-in for the static holder NumberStringsKt of kotlin.text calls: each member hands on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class NumberStringsKt {
    private NumberStringsKt() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean b0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String decodeToString(byte[] bytes) {
        return StringsKt.decodeToString(bytes);
    }

    public static byte[] toBytes(String text) {
        return StringsKt.encodeToByteArray(text);
    }

    public static byte[] encodeToBytes(String text) {
        return StringsKt.encodeToByteArray(text);
    }
}
