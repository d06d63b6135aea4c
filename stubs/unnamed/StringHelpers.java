// Stand-in for the R8-merged static holder StringHelpers; the kotlin members hand on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String trimTrailing(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }
}
