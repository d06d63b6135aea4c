// Stand-in for the static holder ColorEquality of Compose's Color value class: equals of two packed colour values.
package unnamed;

public final class ColorEquality {
    private ColorEquality() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
