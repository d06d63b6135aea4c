// Stand-in for Surface (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface Surface {
    static Object show(Object p0, Object p1, long p2, long p3, float p4, float p5, Object p6, Object p7, Object p8, int p9, int p10) {
        return standin.compose.Widgets.call("Surface.show", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }
}
