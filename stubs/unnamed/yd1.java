// Stand-in for yd1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class yd1 {
    public yd1(Object p0, float p1, float p2, float p3, float p4, long p5, int p6, boolean p7, int p8) {
    }

    public static Object a(Object p0, Object p1, Object p2) {
        return standin.compose.Mods.orNull("yd1.a", p0, p1, p2);
    }

    public zd1 b() {
        return standin.compose.Dflt.of(zd1.class);
    }
}
