// Stand-in for ColorSchemeFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults; the dynamic schemes read the system's palettes.
package unnamed;

public final class ColorSchemeFactory {
    private ColorSchemeFactory() {
    }

    public static unnamed.hn0 COLOR_SCHEME_KEY = standin.compose.Locals.COLOR_SCHEME;

    public static unnamed.hn0 CURRENT = standin.compose.Locals.COLOR_SCHEME;

    public static ThemeKey KEY = new ThemeKey(standin.compose.Locals.COLOR_SCHEME);

    public static unnamed.hn0 LOCAL = standin.compose.Locals.COLOR_SCHEME;

    public static unnamed.hn0 LOCAL_COLOR_SCHEME = standin.compose.Locals.COLOR_SCHEME;

    public static unnamed.hn0 SCHEME = standin.compose.Locals.COLOR_SCHEME;

    public static unnamed.hn0 key = standin.compose.Locals.COLOR_SCHEME;

    public static Object colorFrom(Object p0, Object p1) {
        return standin.compose.Mods.orNull("ColorSchemeFactory.colorFrom", p0, p1);
    }

    public static ColorScheme2 darkColorScheme(long p0, long p1, long p2, long p3, long p4, long p5, long p6, long p7, long p8, long p9, long p10, long p11, long p12, long p13, long p14, long p15, long p16, long p17, long p18, long p19, long p20, long p21, long p22, long p23, long p24, long p25, long p26, long p27, long p28, long p29, long p30, long p31, long p32, long p33, long p34, long p35, long p36, long p37, long p38, long p39, long p40, long p41, long p42, long p43, int p44, int p45) {
        // All arguments are ignored here and the scheme comes from Theme.colors(), unlike Material
        // 3's darkColorScheme, which builds its scheme from the colours it is given.
        return (ColorScheme2) standin.compose.Theme.colors();
    }

    public static ColorScheme2 lightColorScheme(long p0, long p1, long p2, long p3, long p4, long p5, long p6, long p7, long p8, long p9, long p10, long p11, long p12, long p13, long p14, long p15, long p16, long p17, long p18, long p19, long p20, long p21, long p22, long p23, long p24, long p25, long p26, long p27, long p28, long p29, long p30, long p31, long p32, long p33, long p34, long p35, long p36, long p37, long p38, long p39, long p40, long p41, long p42, long p43, int p44, int p45) {
        // As in darkColorScheme, the given colours are ignored here, unlike Material 3's
        // lightColorScheme, which uses them.
        return (ColorScheme2) standin.compose.Theme.colors();
    }
    /**
     * dynamicLightColorScheme(context) / dynamicDarkColorScheme(context) of Material 3 (Android 12 and
     * later): the roles taken from the system's dynamic palettes (system_accent1 and the neutral ones),
     * tone 40 for the light primary and 80 for the dark one, as the library maps them.
     */
    public static ColorScheme2 dynamicLightColorScheme(android.content.Context context) {
        return dynamic(context, android.R.color.system_accent1_600, android.R.color.system_accent1_200, android.R.color.system_neutral1_10,
                android.R.color.system_neutral1_900, android.R.color.system_neutral2_700, android.R.color.system_neutral1_800, android.R.color.system_neutral1_50);
    }

    public static ColorScheme2 dynamicDarkColorScheme(android.content.Context context) {
        return dynamic(context, android.R.color.system_accent1_200, android.R.color.system_accent1_600, android.R.color.system_neutral1_900,
                android.R.color.system_neutral1_100, android.R.color.system_neutral2_200, android.R.color.system_neutral1_100, android.R.color.system_neutral1_800);
    }

    private static ColorScheme2 dynamic(android.content.Context context, int primary, int inversePrimary, int background, int onBackground,
            int onSurfaceVariant, int inverseSurface, int inverseOnSurface) {
        // Only eight roles are overwritten from the system colours; the rest keep what
        // Theme.colors() holds, while Material 3's dynamic schemes set every role from the
        // palettes.
        ColorScheme2 scheme = (ColorScheme2) standin.compose.Theme.colors();
        scheme.primary = ColorConversions.fromArgb(context.getColor(primary));
        scheme.inversePrimary = ColorConversions.fromArgb(context.getColor(inversePrimary));
        scheme.background = ColorConversions.fromArgb(context.getColor(background));
        scheme.onBackground = ColorConversions.fromArgb(context.getColor(onBackground));
        scheme.onSurface = scheme.onBackground;
        scheme.onSurfaceVariant = ColorConversions.fromArgb(context.getColor(onSurfaceVariant));
        scheme.inverseSurface = ColorConversions.fromArgb(context.getColor(inverseSurface));
        scheme.inverseOnSurface = ColorConversions.fromArgb(context.getColor(inverseOnSurface));
        return scheme;
    }
}
