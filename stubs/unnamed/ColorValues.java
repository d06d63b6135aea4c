// Stand-in for ColorValues (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColorValues {
    private ColorValues() {
    }

    public static Object DEFAULT_COLOR = null;

    /** Color.Transparent (0x00000000 in sRGB, packed). */
    public static long transparent = 0L;

    public static Object unspecified = null;

    @SuppressWarnings("unchecked")
    public static <T> T withAlpha(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("ColorValues.withAlpha", p0, p1);
    }
}
