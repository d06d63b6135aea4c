// Stand-in for EdPointUtils: merged static holder; here its Compose modifier members (outside code).
package unnamed;

public final class EdPointUtils {
    private EdPointUtils() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier applyModifier(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }

    public static standin.compose.AnyModifier materialize(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }
    // compose stand-in: end

    /** Modifier.padding(paddingValues). */
    public static standin.compose.AnyModifier J(Object modifier, PaddingProvider padding) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("padding", modifier, padding);
    }

    /** Color(argb): the packed sRGB color value. */
    public static long color(int argb) {
        return ((long) argb) << 32;
    }

    /** androidx.compose.ui.graphics Matrix.setFrom(android.graphics.Matrix): the 3x3 values spread into a 4x4 column-major matrix. */
    public static void setFromMatrix(android.graphics.Matrix matrix, float[] values) {
        float[] v = new float[9];
        matrix.getValues(v);
        java.util.Arrays.fill(values, 0, 16, 0.0F);
        values[0] = v[0];
        values[1] = v[3];
        values[3] = v[6];
        values[4] = v[1];
        values[5] = v[4];
        values[7] = v[7];
        values[10] = 1.0F;
        values[12] = v[2];
        values[13] = v[5];
        values[15] = v[8];
    }

    /** Modifier.layoutId(id). */
    public static UiModifier layoutId(Object modifier, Object id) {
        return (UiModifier) standin.compose.Mods.orNull("layoutId", modifier, id);
    }

    /** BackHandler(enabled, onBack) with its defaults mask: bit 0 defaults enabled to true. */
    public static void backHandler(int enabledFlag, int defaults, Object onBack, Object composer, boolean enabled) {
        standin.compose.Widgets.call("BackHandler", onBack, composer);
    }
}
