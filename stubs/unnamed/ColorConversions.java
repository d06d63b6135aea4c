// Stand-in for ColorConversions: merged static holder; here its Compose modifier members (outside code).
package unnamed;

public final class ColorConversions {
    private ColorConversions() {
    }

    /** Compose's Color(argb): the packed colour value, ARGB in the top 32 bits. */
    public static long toLongBits(int argb) {
        return (long) argb << 32;
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier materialize(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }

    public static standin.compose.AnyModifier materializeModifier(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }

    public static standin.compose.AnyModifier modifierFor(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }

    public static standin.compose.AnyModifier resolveModifier(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }

    public static standin.compose.AnyModifier withModifier(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }

    public static standin.compose.AnyModifier withTag(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }
    // compose stand-in: end

    /** Icons.Default.Info. */
    public static standin.compose.IconRef defaultIcon() {
        return new standin.compose.IconRef("Info");
    }

    /** Cached icon vector (Icons.Default.Cancel): built once by its caller. */
    public static VectorImageAsset cancelIcon;

    /** Modifier.composed: materialized against the composer. */
    public static s62 composed(r51 composer, s62 modifier) {
        return (s62) standin.compose.Runtime.materialize(composer, modifier);
    }

    /** Color.toArgb for the packed sRGB colors the stand-in makes: the ARGB int in the high half. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** Color(argb): the packed sRGB color value. */
    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    /** Color(red, green, blue, alpha, colorSpace) for sRGB, the one space the stand-in packs: channels 0..1. */
    public static long color(float red, float green, float blue, float alpha, ColorSpaceIds.Space colorSpace) {
        int argb = (Math.round(alpha * 255f) << 24) | (Math.round(red * 255f) << 16) | (Math.round(green * 255f) << 8)
                | Math.round(blue * 255f);
        return fromArgb(argb);
    }

    public static long fromArgb(Integer argb) {
        return fromArgb(argb.intValue());
    }
}
