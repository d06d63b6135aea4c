// Stand-in for the static holder ColorEquality of Compose's Color value class: equals of two packed colour values.
package unnamed;

public final class ColorEquality {
    private ColorEquality() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    /** Color equality against a packed color held in an int (Color.Unspecified). */
    public static boolean isSameColor(long color, int other) {
        return color == other;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
