// Stand-in for oq2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class oq2 {
    private oq2() {
    }

    public static Object d(Object p0, long p1, long p2, int p3, float p4, Object p5, int p6) {
        return standin.compose.Widgets.call("oq2.d", p0, p1, p2, p3, p4, p5, p6);
    }
}
