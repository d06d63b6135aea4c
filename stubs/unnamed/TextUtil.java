// Stand-in for TextUtil (outside code): a holder of kotlin.text functions under a renamed name; each member hands on to kotlin's.
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    /** kotlin.text equals(other, ignoreCase): null equals only null. */
    public static boolean stringEquals(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
