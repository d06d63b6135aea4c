package unnamed;

/**
 * Holds one shared default, built once when the class initializes.
 */
public abstract class DefaultCodecHolder {
    public static final ThemeKey2 defaultCodec;

    static {
        ColorScheme colorScheme = new ColorScheme((byte) 11);
        defaultCodec = new ThemeKey2(colorScheme, (byte) 1);
    }
}
