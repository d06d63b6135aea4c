// Stand-in for UiHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class UiHelpers {
    // compose stand-in: begin
    public static Object colors(Object p0) {
        return standin.compose.Widgets.call("UiHelpers.colors", p0);
    }

    public static Object pointerIdEquals(long p0, long p1) {
        return null;
    }

    public static String pointerIdToString(long p0) {
        return "";
    }

    public static Object typography(Object p0) {
        return standin.compose.Widgets.call("UiHelpers.typography", p0);
    }
    // compose stand-in: end
}
