// Stand-in for kotlin (outside code): Intrinsics.areEqual(float, float), the == of two floats (so 0.0 equals -0.0 and NaN equals nothing).
package unnamed;

public final class FloatEquality {
    private FloatEquality() {
    }

    public static boolean areEqual(float a, float b) {
        return a == b;
    }
}
