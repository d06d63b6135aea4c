// Stand-in for DrawUtils (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class DrawUtils {
    private DrawUtils() {
    }

    public static Object drawOffset(Object p0, long p1, long p2, long p3, float p4, Object p5, int p6) {
        return standin.compose.Mods.orNull("DrawUtils.drawOffset", p0, p1, p2, p3, p4, p5, p6);
    }
}
