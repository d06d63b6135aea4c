// Stand-in for the R8-merged static holder StringOps of kotlin.text functions: hands on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {
    }

    public static String dropLast(String text, int n) {
        return StringsKt.dropLast(text, n);
    }

    public static String drop(String text, int n) {
        return StringsKt.drop(text, n);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** split(delimiters, ignoreCase, limit) with kotlin's defaults for set bits of mask (2 ignoreCase, 4 limit). */
    public static java.util.List<String> split(CharSequence text, char[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringAfter(String text, char delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String removeSurrounding(String text, String delimiter) {
        return StringsKt.removeSurrounding(text, delimiter);
    }
}
