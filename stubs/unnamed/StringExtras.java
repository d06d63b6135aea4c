// Stand-in for the R8-merged static holder StringExtras of kotlin.text calls: each member hands on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class StringExtras {
    private StringExtras() {
    }

    public static String stripPrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean containsText(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
