// Stand-in for DrawHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class DrawHelpers {
    private DrawHelpers() {
    }

    public static Object drawBackground(Object p0, Object p1, Object p2, float p3, Object p4, int p5) {
        return standin.compose.Mods.orNull("DrawHelpers.drawBackground", p0, p1, p2, p3, p4, p5);
    }

    public static Object drawProgress(Object p0, Object p1, long p2, long p3, float p4, Object p5, int p6) {
        return standin.compose.Mods.orNull("DrawHelpers.drawProgress", p0, p1, p2, p3, p4, p5, p6);
    }
}
