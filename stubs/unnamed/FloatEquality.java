// Stand-in for kotlin and Compose (outside code): Intrinsics.areEqual(float, float), the == of two floats (so 0.0 equals -0.0 and NaN equals nothing); also Compose's boxed Dp under the same renamed name, with Dp equality and toString.
package unnamed;

public final class FloatEquality {
    // Compose's Dp boxed as an object (the value class's box); value is in dp.
    public final float value;

    private FloatEquality() {
        this.value = 0f;
    }

    public FloatEquality(float value) {
        this.value = value;
    }

    public static boolean areEqual(float a, float b) {
        return a == b;
    }

    /** Compose's Dp equality (the == of the two values), under its renamed name. */
    public static boolean b(float a, float b) {
        return areEqual(a, b);
    }

    /** Compose's Dp.toString: the value with its unit. */
    public static String c(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
