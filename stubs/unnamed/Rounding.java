// Stand-in for Rounding (outside code): kotlin.math's Float.roundToInt.
package unnamed;

public final class Rounding {
    private Rounding() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
