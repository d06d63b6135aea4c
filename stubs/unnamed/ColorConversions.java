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
}
