// Stand-in for UiHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class UiHelpers {
    // compose stand-in: begin
    /** MaterialTheme.colorScheme: the scheme the theme provides. */
    public static ColorScheme2 colors(Object p0) {
        return (ColorScheme2) ((UiComposer) p0).read(ColorSchemeFactory.KEY);
    }

    /** PointerId equality: the same id value. */
    public static boolean pointerIdEquals(long p0, long p1) {
        return p0 == p1;
    }

    /** PointerId.toString. */
    public static String pointerIdToString(long p0) {
        return "PointerId(value=" + p0 + ")";
    }

    /** MaterialTheme.typography: the text styles the theme provides. */
    public static ThemeColors typography(Object p0) {
        return (ThemeColors) ((UiComposer) p0).read(ThemeLocal.KEY);
    }
    // compose stand-in: end
}
