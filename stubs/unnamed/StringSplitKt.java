// Stand-in for the static holder StringSplitKt of kotlin.text calls: each member hands on to kotlin.text.StringsKt.
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Each call passes on to kotlin.text.StringsKt, except truncate, which calls subSequence directly;
 * split and lastIndexOf also read their defaults mask.
 */
public final class StringSplitKt {
    private StringSplitKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean h0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static char singleChar(CharSequence text) {
        return StringsKt.single(text);
    }

    public static CharSequence truncate(int length, CharSequence text) {
        return text.subSequence(0, length);
    }

    public static CharSequence y0(CharSequence text, int start, int end, CharSequence replacement) {
        return StringsKt.replaceRange(text, start, end, replacement);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String substringAfterLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    // Bits of defaults: 1 start index (last index), 2 ignoreCase (false).
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.lastIndexOf(text, c, (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    // Bits of defaults: 2 ignoreCase (false), 4 limit (0).
    public static List<String> split(CharSequence text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }
}
