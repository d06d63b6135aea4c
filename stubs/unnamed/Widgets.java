// Stand-in for Widgets (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class Widgets {
    // compose stand-in: begin
    public static Object actionButton(Object p0, Object p1, Object p2, boolean p3, Object p4, int p5, int p6) {
        return standin.compose.Widgets.call("Widgets.actionButton", p0, p1, p2, p3, p4, p5, p6);
    }

    public static Object menuButton(Object p0, Object p1, Object p2, Object p3, Object p4, int p5, int p6) {
        return standin.compose.Widgets.call("Widgets.menuButton", p0, p1, p2, p3, p4, p5, p6);
    }
    // compose stand-in: end
}
