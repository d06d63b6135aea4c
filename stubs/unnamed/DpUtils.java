// Stand-in for Dp (outside code): Compose's dp value class, only its equality on the raw float.
package unnamed;

public final class DpUtils {
    private DpUtils() {
    }

    /** Dp.equals: the two raw values compare equal as floats. */
    public static boolean dpEquals(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
