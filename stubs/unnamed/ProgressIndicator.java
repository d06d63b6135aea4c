// Stand-in for ProgressIndicator (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ProgressIndicator {
    public static Object defaults = null;

    public static Object draw(Object p0, long p1, float p2, long p3, int p4, float p5, Object p6, int p7, int p8) {
        return standin.compose.Widgets.call("ProgressIndicator.draw", p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    public static Object layout(Object p0, Object p1, long p2, long p3, long p4, long p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, int p15) {
        return standin.compose.Widgets.call("ProgressIndicator.layout", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15);
    }
}
