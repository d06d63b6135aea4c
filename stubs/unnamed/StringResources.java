// Stand-in for StringResources (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class StringResources {
    // compose stand-in: begin
    public static Object drawOutline(Object p0, Object p1, long p2) {
        return standin.compose.Mods.orNull("StringResources.drawOutline", p0, p1, p2);
    }

    public static String format(int p0, Object p1, Object p2) {
        standin.compose.Widgets.call("StringResources.format", p0, p1, p2);
        return "";
    }

    public static String formatPlural(int p0, int p1, Object p2, Object p3) {
        standin.compose.Widgets.call("StringResources.formatPlural", p0, p1, p2, p3);
        return "";
    }

    public static String formatString(int p0, Object p1, Object p2) {
        standin.compose.Widgets.call("StringResources.formatString", p0, p1, p2);
        return "";
    }

    public static String formatted(int p0, Object p1, Object p2) {
        standin.compose.Widgets.call("StringResources.formatted", p0, p1, p2);
        return "";
    }

    public static Object formattedStringResource(int p0, Object p1, Object p2) {
        return standin.compose.Widgets.call("StringResources.formattedStringResource", p0, p1, p2);
    }

    public static String getFormattedString(int p0, Object p1, Object p2) {
        standin.compose.Widgets.call("StringResources.getFormattedString", p0, p1, p2);
        return "";
    }

    public static String getQuantityString(int p0, int p1, Object p2, Object p3) {
        standin.compose.Widgets.call("StringResources.getQuantityString", p0, p1, p2, p3);
        return "";
    }

    public static String getString(int p0, Object p1) {
        standin.compose.Widgets.call("StringResources.getString", p0, p1);
        return "";
    }

    public static String getString(int p0, Object p1, Object p2) {
        standin.compose.Widgets.call("StringResources.getString", p0, p1, p2);
        return "";
    }

    public static String plural(int p0, int p1, Object p2, Object p3) {
        standin.compose.Widgets.call("StringResources.plural", p0, p1, p2, p3);
        return "";
    }

    public static String string(int p0, Object p1) {
        standin.compose.Widgets.call("StringResources.string", p0, p1);
        return "";
    }

    public static String stringResource(int p0, Object p1) {
        standin.compose.Widgets.call("StringResources.stringResource", p0, p1);
        return "";
    }
    // compose stand-in: end
}
