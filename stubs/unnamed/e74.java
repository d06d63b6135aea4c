// Stand-in for the obfuscated static holder e74 of kotlin.text calls: each member hands on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class e74 {
    private e74() {
    }

    public static boolean h0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean q0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence N0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence O0(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    public static String P0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String v0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
