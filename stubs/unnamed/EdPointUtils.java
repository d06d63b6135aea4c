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
}
