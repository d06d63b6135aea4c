// Stand-in for ColorHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColorHelpers {
    private ColorHelpers() {
    }

    public static unnamed.hn0 schemeLocal = standin.compose.Locals.COLOR_SCHEME;

    @SuppressWarnings("unchecked")
    public static <T> T contentColorFor(Object p0, Object p1) {
        return (T) standin.compose.Widgets.call("ColorHelpers.contentColorFor", p0, p1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromRole(Object p0, Object p1) {
        return (T) standin.compose.Widgets.call("ColorHelpers.fromRole", p0, p1);
    }
}
