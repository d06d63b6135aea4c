// Stand-in for ThemeLocal (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ThemeLocal {
    private ThemeLocal() {
    }

    public static ThemeKey CURRENT = new ThemeKey(standin.compose.Locals.TYPOGRAPHY);

    public static ThemeKey KEY = new ThemeKey(standin.compose.Locals.TYPOGRAPHY);

    public static unnamed.hn0 LOCAL = standin.compose.Locals.TYPOGRAPHY;

    public static unnamed.hn0 LOCAL_THEME = standin.compose.Locals.TYPOGRAPHY;

    public static unnamed.hn0 LocalTheme = standin.compose.Locals.TYPOGRAPHY;

    public static unnamed.hn0 THEME = standin.compose.Locals.TYPOGRAPHY;

    public static unnamed.hn0 THEME_KEY = standin.compose.Locals.TYPOGRAPHY;

    public static unnamed.hn0 TYPOGRAPHY = standin.compose.Locals.TYPOGRAPHY;

    public static unnamed.hn0 current = standin.compose.Locals.TYPOGRAPHY;

    public static unnamed.hn0 key = standin.compose.Locals.TYPOGRAPHY;

    public static unnamed.hn0 local = standin.compose.Locals.TYPOGRAPHY;
}
