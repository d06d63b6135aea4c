// Stand-in for ColorSchemeHelper (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColorSchemeHelper {
    private ColorSchemeHelper() {
    }

    public static unnamed.hn0 LocalColorScheme = standin.compose.Locals.COLOR_SCHEME;

    public static long contentOn(Object p0, Object p1) {
        return (long) 0;
    }

    public static long resolveBase(long p0, Object p1) {
        standin.compose.Widgets.call("ColorSchemeHelper.resolveBase", p0, p1);
        return (long) 0;
    }

    public static long schemeColor(Object p0, Object p1) {
        return (long) 0;
    }
}
