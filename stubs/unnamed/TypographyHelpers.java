// Stand-in for TypographyHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TypographyHelpers {
    private TypographyHelpers() {
    }

    public static unnamed.hn0 local = standin.compose.Locals.TYPOGRAPHY;

    @SuppressWarnings("unchecked")
    public static <T> T styleFor(Object p0, Object p1) {
        return (T) standin.compose.Widgets.call("TypographyHelpers.styleFor", p0, p1);
    }
}
