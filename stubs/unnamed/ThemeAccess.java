// Stand-in for ThemeAccess (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ThemeAccess {
    private ThemeAccess() {
    }

    /** The current colour scheme (LocalColorScheme.current). */
    public static ColorScheme2 colors(Object composer) {
        return (ColorScheme2) ((r51) composer).consume(ColorHelpers.schemeLocal);
    }

    /** The current typography (LocalTypography.current). */
    public static AppTypography typography(Object composer) {
        return (AppTypography) ((r51) composer).consume(TypographyHelpers.local);
    }
}
