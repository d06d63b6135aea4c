// Stand-in for Material 3 (outside code): the default colour scheme and typography objects.
package standin.compose;

/** The values LocalColorScheme and LocalTypography give when no theme provides others. */
public final class Theme {
    private Theme() {
    }

    /** The colour scheme, an instance of every renamed ColorScheme type. */
    public static final class Colors extends unnamed.ColorScheme2 {
    }

    /** The typography, an instance of every renamed Typography type. */
    public static final class Type extends unnamed.AppTypography {
    }

    public static Object colors() {
        return new Colors();
    }

    public static Object typography() {
        return new Type();
    }
}
