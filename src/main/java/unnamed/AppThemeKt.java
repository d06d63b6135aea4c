package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/**
 * The app's Material theme: the dark or light colour scheme, as the theme mode says; SYSTEM follows
 * the device's night mode. With dynamic colour on (Android 12 and later), the system's dynamic scheme
 * of that brightness.
 */
public final class AppThemeKt {
    private AppThemeKt() {
    }

    public static boolean isDarkTheme(ThemeMode mode, Composer composer) {
        switch (mode) {
            case LIGHT:
                return false;
            case DARK:
                return true;
            default:
                Configuration configuration = (Configuration) composer.consume(s9.a);
                return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
    }

    /** Provides the colour scheme to content, a composable of no parameters. */
    public static void AppTheme(ThemeMode mode, boolean dynamicColor, Object content, Composer composer, int changed) {
        composer.startRestartGroup(-1932513604);
        boolean dark = isDarkTheme(mode, composer);
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        // The trailing -1 and 65535 take every colour from the library's default scheme.
        Object scheme = dynamicColor && Build.VERSION.SDK_INT >= 31
                ? (dark ? ColorSchemeFactory.dynamicDarkColorScheme(context) : ColorSchemeFactory.dynamicLightColorScheme(context))
                : dark
                ? ColorSchemeFactory.darkColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535)
                : ColorSchemeFactory.lightColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
        CompositionLocals.provide(ColorSchemeFactory.LOCAL.provides(scheme), content, composer, 8);
        composer.endRestartGroup();
    }
}
