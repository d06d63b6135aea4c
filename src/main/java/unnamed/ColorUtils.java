package unnamed;

/** The terminal's default colours (ARGB), used for cells the emulator has not painted. */
public final class ColorUtils {
    public static final int DEFAULT_FOREGROUND = TextRunBuilder.DEFAULT_FOREGROUND;
    public static final int DEFAULT_BACKGROUND = TextRunBuilder.DEFAULT_BACKGROUND;

    /** A constant ColorPalette's equals and hashCode load and leave unused. */
    public static final int marker = 0;

    private ColorUtils() {
    }

    /**
     * Color.copy(alpha = alpha * the color's alpha) for a packed sRGB color (ARGB in the high
     * half, the form the app's colors take); colors of other spaces come back unchanged.
     */
    public static long applyAlpha(float alpha, long color) {
        if ((color & 0x3fL) != 0L) {
            return color;
        }
        int argb = (int) (color >>> 32);
        int a = Math.round(((argb >>> 24) / 255.0f) * Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f);
        return ((long) ((a << 24) | (argb & 0xffffff))) << 32;
    }
}
