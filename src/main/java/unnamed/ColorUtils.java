package unnamed;

/** The terminal's default colours (ARGB), used for cells the emulator has not painted. */
public final class ColorUtils {
    public static final int DEFAULT_FOREGROUND = TextRunBuilder.DEFAULT_FOREGROUND;
    public static final int DEFAULT_BACKGROUND = TextRunBuilder.DEFAULT_BACKGROUND;

    /** A constant ColorPalette's equals and hashCode load and leave unused. */
    public static final int marker = 0;

    private ColorUtils() {
    }
}
