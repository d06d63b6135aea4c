// Stand-in for the holder StringConcat: kotlin's string-template outline (the parts joined).
package unnamed;

/**
 * Appends each part, in order, to one StringBuilder.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }

    public static StringBuilder builder(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String concat(Object... parts) {
        return join(parts);
    }
}
