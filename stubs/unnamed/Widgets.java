// Stand-in for Widgets (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class Widgets {
    // compose stand-in: begin
    public static Object actionButton(Object p0, Object p1, Object p2, boolean p3, Object p4, int p5, int p6) {
        return null;
    }

    public static Object menuButton(Object p0, Object p1, Object p2, Object p3, Object p4, int p5, int p6) {
        return null;
    }
    // compose stand-in: end
}
