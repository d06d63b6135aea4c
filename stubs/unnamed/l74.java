// Stand-in for the obfuscated static holder l74 of kotlin.text calls: each member hands on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class l74 {
    private l74() {
    }

    public static boolean b0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Long e0(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static byte[] U(String text) {
        return StringsKt.encodeToByteArray(text);
    }
}
