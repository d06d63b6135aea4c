// Stand-in for the static holder StringBuilderUtils of kotlin's outlined toString tails: appends the last value and the closing text.
package unnamed;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendTo(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
