package unnamed;

import androidx.core.graphics.ColorUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Colour helpers: the relative luminance of an ARGB colour, and the palette of each built-in
 * terminal theme.
 */
public final class LuminanceUtils {
    /** The xterm ANSI colours, normal 0-7 then bright 8-15. */
    private static final List<Integer> ANSI = Collections.unmodifiableList(Arrays.asList(
            0xFF000000, 0xFFCD0000, 0xFF00CD00, 0xFFCDCD00, 0xFF0000EE, 0xFFCD00CD, 0xFF00CDCD, 0xFFE5E5E5,
            0xFF7F7F7F, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00, 0xFF5C5CFF, 0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF));

    private static final SchemeInput DARK = new SchemeInput(ANSI, 0xFFE5E5E5, 0xFF000000, 0xFFE5E5E5, 0xFF4D4D4D, 0xFF5C5CFF);
    private static final SchemeInput LIGHT = new SchemeInput(ANSI, 0xFF000000, 0xFFFFFFFF, 0xFF000000, 0xFFB5D5FF, 0xFF0000EE);

    private LuminanceUtils() {
    }

    public static double luminance(int argb) {
        return ColorUtils.calculateLuminance(argb);
    }

    /** The palette of a built-in theme; CUSTOM has none of its own and gets the DEFAULT one. */
    public static SchemeInput forTheme(TerminalTheme theme) {
        return theme == TerminalTheme.LIGHT ? LIGHT : DARK;
    }
}
